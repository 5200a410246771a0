/*
 * Runs one game screen: onCreate sizes the ChessboardView to the display pixels and
 * MainActivity.chessboardLevel, wires the replay, regret and back buttons, and stores itself in
 * the static currentActivity. A message to mHandler shows the win or lose dialog. Each dialog is
 * built with code 1 or 2 and reports back through onExitClick with that code, which either
 * finishes the screen or restarts the board in mode 2.
 */
package com.ralraro.five.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ralraro.five.global.GlobalConstant;
import com.ralraro.five.listener.ExitDialogListener;
import com.ralraro.five.view.ChessboardView;
import com.ralraro.five.view.LoseDialog;
import com.ralraro.five.view.WinDialog;

/**
 * @Title:五子棋
 */
public class ChessboardActivity extends Activity implements View.OnClickListener,ExitDialogListener {
	/**
	 * Each activity's own dialogs, created only when first needed. onExitClick nulls each one after
	 * dismissing it, so the next show builds a fresh dialog.
	 */
	protected WinDialog winDialog;// 赢得对话框
	protected LoseDialog loseDialog;// 输的对话框
	private ChessboardView cbv;
	private Button replay_btn;// 重新开始按钮
	private Button regret_btn;// 悔棋按钮
	private Button back_btn;// 返回菜单按钮
	private int screenW = 0;//屏幕宽度
	private int screenH = 0;//屏幕高度
	public static ChessboardActivity currentActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fade, R.anim.hold);
		setContentView(R.layout.chessboardview);
		
		// Each onCreate overwrites this, so it refers to the newest instance; with mHandler
		// public, other code can reach this screen through it.
		currentActivity = this;
		
		cbv = (ChessboardView) findViewById(R.id.chessboardview);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		// chessboardLevel is the index 0 to 2 picked in MainActivity's size dialog (default 1) and
		// is read only here, so a new choice applies from the next game screen.
		cbv.initBitmapWH(screenW, screenH,MainActivity.chessboardLevel);
		//获得按钮
		replay_btn = (Button) findViewById(R.id.replay_btn);
		replay_btn.setOnClickListener(this);
		regret_btn = (Button) findViewById(R.id.regret_btn);
		regret_btn.setOnClickListener(this);
		back_btn = (Button) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// soundplayer is the static player created in MainActivity.onCreate, so this screen
		// expects MainActivity to have started first.
		MainActivity.soundplayer.Play("effmenuclick");
		if (v.getId() == R.id.replay_btn) { // 重新开始
			cbv.restart();
			cbv.setMode(2);
		} else if (v.getId() == R.id.regret_btn) {// 悔棋
			cbv.regret();
		} else if (v.getId() == R.id.back_btn) {// 退出游戏
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cbv.releaseBitmap();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With sound off or onLockScreen set, volume keys are consumed by returning true and do
		// nothing; otherwise the default handling applies.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			if(MainActivity.soundplayer!=null){
				if(!MainActivity.soundplayer.sound || MainActivity.soundplayer.onLockScreen){
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			// MSG_WIN shows the win dialog and MSG_LOSE the lose dialog. Any other code is ignored.
			if(msg.what == GlobalConstant.MSG_WIN){
				showWinDialog();
			}else if(msg.what == GlobalConstant.MSG_LOSE){
				showLoseDialog();
			}
		};
	};
	
	/**
	 * 弹出赢的对话框
	 */
	public void showWinDialog(){
		if(winDialog == null){
			winDialog = new WinDialog(ChessboardActivity.this, this, R.style.c_win_dialog,1);
		}
		winDialog.show();
		// Set non-cancelable so back or an outside touch cannot close it; only onExitClick
		// dismisses it.
		winDialog.setCancelable(false);
	}
	/**
	 * 弹出输的对话框
	 */
	public void showLoseDialog(){
		if(loseDialog == null){
			loseDialog = new LoseDialog(ChessboardActivity.this, this, R.style.c_lose_dialog,2);
		}
		loseDialog.show();
		loseDialog.setCancelable(false);
	}
	@Override
	public void onExitClick(int dialogCode, boolean exit) {
		MainActivity.soundplayer.Play("effmenuclick");
		// Code 1 matches the win dialog built above and 2 the lose dialog; any other code changes
		// nothing beyond the click sound.
		if(dialogCode == 1){//是否关闭赢dialog
			if(winDialog != null){
				winDialog.dismiss();
				winDialog = null;
			}
			// true ends this screen; false keeps it and starts a new game the same way the replay
			// button does.
			if(exit){
				finish();
			}else{//再来一局
				cbv.restart();
				cbv.setMode(2);
			}
		}else if(dialogCode == 2){//是否关闭输dialog
			if(loseDialog != null){
				loseDialog.dismiss();
				loseDialog = null;
			}
			if(exit){
				finish();
			}else{
				cbv.restart();
				cbv.setMode(2);
			}
		}
	}
}
