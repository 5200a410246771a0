/*
 * Hosts a second game screen built like ChessboardActivity but around a GobangView: onCreate sizes
 * the view from the display and MainActivity.chessboardLevel, then wires replay, regret and back
 * buttons. Restarting, from the replay button or from a dialog, calls restartGame and then
 * setMode(1). mHandler turns win and lose messages into dialogs, which answer through onExitClick
 * with code 1 or 2, and the static currentActivity keeps the newest instance reachable from other
 * code.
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
import com.ralraro.five.view.GobangView;
import com.ralraro.five.view.LoseDialog;
import com.ralraro.five.view.WinDialog;

public class GoBangActivity extends Activity implements View.OnClickListener,ExitDialogListener {

	/**
	 * This activity's own dialogs, created only when first needed. onExitClick nulls each dialog
	 * after dismissing it, so the next show builds a new one.
	 */
	protected WinDialog winDialog;
	protected LoseDialog loseDialog;

	private GobangView gbv;
	private Button replay_btn;// 重新开始按钮
	private Button regret_btn;// 悔棋按钮
	private Button back_btn;// 返回菜单按钮

	private int screenW = 0;//屏幕宽度
	private int screenH = 0;//屏幕高度
	
	public static GoBangActivity currentActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fade, R.anim.hold);
		setContentView(R.layout.gobangview);
		currentActivity = this;
		gbv = (GobangView) findViewById(R.id.gobangview);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		// The level is read only at creation, so changing it in MainActivity's size dialog affects
		// only game screens opened afterwards.
		gbv.initBitmapWH(screenW, screenH,MainActivity.chessboardLevel);
		replay_btn = (Button) findViewById(R.id.replay_btn);
		replay_btn.setOnClickListener(this);
		regret_btn = (Button) findViewById(R.id.regret_btn);
		regret_btn.setOnClickListener(this);
		back_btn = (Button) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bitmaps are released once the activity is destroyed, after the superclass has run its
		// own teardown.
		gbv.releaseBitmap();
	}
	@Override
	public void onClick(View v) {
		// The static soundplayer comes from MainActivity.onCreate, so it must have run before this
		// screen opens.
		MainActivity.soundplayer.Play("effmenuclick");
		if (v.getId() == R.id.replay_btn) { // 重新开始
			gbv.restartGame();
			gbv.setMode(1);
		} else if (v.getId() == R.id.regret_btn) {// 悔棋
			gbv.regret();
		} else if (v.getId() == R.id.back_btn) {// 退出游戏
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are swallowed when sound is off or onLockScreen is set; all other keys fall
		// through to default handling.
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
			winDialog = new WinDialog(GoBangActivity.this, this, R.style.c_win_dialog,1);
			// The window animation is set only when the dialog is constructed; since onExitClick
			// nulls the dialog, every new showing gets it again.
			winDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		}
		winDialog.show();
		// After showing, the dialog becomes non-cancelable, so it stays up until onExitClick
		// dismisses it.
		winDialog.setCancelable(false);
	}
	/**
	 * 弹出输的对话框
	 */
	public void showLoseDialog(){
		if(loseDialog == null){
			loseDialog = new LoseDialog(GoBangActivity.this, this, R.style.c_lose_dialog,2);
			loseDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		}
		loseDialog.show();
		loseDialog.setCancelable(false);
	}
	@Override
	public void onExitClick(int dialogCode, boolean exit) {
		MainActivity.soundplayer.Play("effmenuclick");
		if(dialogCode == 1){//是否关闭赢dialog
			if(winDialog != null){
				winDialog.dismiss();
				// Nulling makes the next showWinDialog build a fresh dialog rather than reshowing
				// this dismissed one.
				winDialog = null;
			}
			// exit true finishes this screen; false restarts the game as the replay button does.
			if(exit){
				finish();
			}else{//再来一局
				gbv.restartGame();
				gbv.setMode(1);
			}
		}else if(dialogCode == 2){//是否关闭输dialog
			if(loseDialog != null){
				loseDialog.dismiss();
				loseDialog = null;
			}
			if(exit){
				finish();
			}else{
				gbv.restartGame();
				gbv.setMode(1);
			}
		}
	}
}
