/*
 * Main menu that owns the state shared by both game screens. onCreate makes the static
 * SoundPoolPlayer once per process, loads the saved volume and board level from the "silenceChess"
 * preferences, registers mHandler with the player and starts its thread. Buttons open
 * GoBangActivity or ChessboardActivity, show the board-size dialog that rewrites chessboardLevel,
 * or toggle sound. Four frame animations are restarted on resume and by message 1, posted shortly
 * after the window attaches. onDestroy releases sound, saves the volume and kills the process,
 * discarding every static value.
 */
package com.ralraro.five.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralraro.five.global.GlobalConstant;
import com.ralraro.five.global.LogicFace;
import com.ralraro.five.sound.SoundPoolPlayer;
import com.ralraro.five.utils.DialogUtils;
import com.ralraro.five.utils.ResourceUtils;

import dalvik.system.VMRuntime;

/**
 * 
 * @Title:五子棋
 * @Description:游戏主界面
 * 
 */
public class MainActivity extends Activity implements View.OnClickListener{
	
	private Button hhPlay_btn;
	private Button hcPlay_btn;
	private Button setting_btn;
	private Button about_btn;
	private Button sound_btn;
	
	private LinearLayout layout;
	
	private ImageView ani_flag;
	private ImageView ani_title;
	private ImageView ani_light1;
	private ImageView ani_light2;
	
	private AnimationDrawable mAni_flag;
	private AnimationDrawable mAni_title;
	private AnimationDrawable mAni_light1;
	private AnimationDrawable mAni_light2;
	
	//切换程序标记
	public static boolean isBack = false;
	//返回判断是否是暂停
	public static boolean isPause = false;
	
	/**
	 * Static so both game activities reach the same player through MainActivity.soundplayer.
	 */
	public static SoundPoolPlayer soundplayer;
	
	/**
	 * Indexed by chessboardLevel, so level 1, the default, selects "13 * 13".
	 */
	public String [] boardArray = new String []{"11 * 11","13 * 13","15 * 15"};
	private Dialog mDialog;
	public SharedPreferences sp;
	public static int chessboardLevel;//棋盘等级
	
	public static float percent;// 百分比
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fade, R.anim.hold);
		setContentView(R.layout.mainmenu);
		// Created only when null, so a new onCreate in the same process reuses the player and its
		// sound flag.
		if(soundplayer == null){
			soundplayer = new SoundPoolPlayer(this);
		}
		// Mode 0 is private preferences; the same object later stores the board level and the
		// volume.
		sp = this.getSharedPreferences("silenceChess", 0);
		// Falls back to 4 when no volume has been saved yet.
		soundplayer.soundVolume = sp.getInt("sound_volume", 4);
		chessboardLevel = sp.getInt("chessboardLevel", 1);
		// Hands mHandler to the player before its thread is started.
		soundplayer.soundplayer.registerHandler(mHandler);
		soundplayer.soundplayer.thread.start();
    	VMRuntime.getRuntime().setTargetHeapUtilization(GlobalConstant.TARGET_HEAP_UTILIZATION);
		initPageProperty();
	}
	
	/**
	 * 初始化控件属性
	 */
	private void initPageProperty() {
		hhPlay_btn = (Button) findViewById(R.id.hhplay_btn);
		hcPlay_btn = (Button) findViewById(R.id.hcplay_btn);
		hhPlay_btn.setOnClickListener(this);
		hcPlay_btn.setOnClickListener(this);
		setting_btn = (Button) findViewById(R.id.setting_btn);
		about_btn = (Button) findViewById(R.id.about_btn);
		setting_btn.setOnClickListener(this);
		about_btn.setOnClickListener(this);
		layout = (LinearLayout) findViewById(R.id.main_btn_layout);
		sound_btn = (Button) findViewById(R.id.sound_btn);
		sound_btn.setOnClickListener(this);
		if(soundplayer.sound){
			sound_btn.setBackgroundResource(R.drawable.bt_sound);
		}else {
			sound_btn.setBackgroundResource(R.drawable.bt_sound_);
		}
		ani_flag = (ImageView) findViewById(R.id.ani_flag);
		ani_title = (ImageView) findViewById(R.id.ani_title);
		ani_light1 = (ImageView) findViewById(R.id.ani_light1);
		ani_light2 = (ImageView) findViewById(R.id.ani_light2);

		ani_flag.setBackgroundResource(R.anim.ani_flag);
		ani_title.setBackgroundResource(R.anim.ani_title);
		ani_light1.setBackgroundResource(R.anim.ani_light1);
		ani_light2.setBackgroundResource(R.anim.ani_light2);
		// These casts hold only because each background set just above is an animation resource;
		// another drawable type would throw ClassCastException here.
		mAni_flag = (AnimationDrawable) ani_flag.getBackground();
		mAni_title = (AnimationDrawable) ani_title.getBackground();
		mAni_light1 = (AnimationDrawable) ani_light1.getBackground();
		mAni_light2 = (AnimationDrawable) ani_light2.getBackground();
	}
	
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			// Stopping before starting matters because start has no effect on an AnimationDrawable
			// that is already running; the pair restarts every animation from its first frame.
			if(msg.what == 1){
				stopAnim();
				startAnim();
				
			}
		}
	};
	
	public void onAttachedToWindow() {
		// The 50 ms delay moves the animation restart to after the window is attached instead of
		// during onCreate.
		mHandler.sendEmptyMessageDelayed(1, 50);
		super.onAttachedToWindow();
	}
	
	@Override
	public void onClick(View v) {
		soundplayer.Play("effmenuclick");
		if (v.getId() == R.id.hhplay_btn) {//玩家和玩家
			/* 进入人人模式的五子棋界面 */
			Intent intent = new Intent();
			// Either game screen reads chessboardLevel in its own onCreate, so it uses whatever
			// size was saved before this click.
			intent.setClass(this, GoBangActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.hcplay_btn) {//玩家和电脑
			/* 进入人机模式的五子棋界面 */
			Intent intent = new Intent();
			intent.setClass(this, ChessboardActivity.class);
			startActivity(intent);
		}else if (v.getId() == R.id.setting_btn) {
			showChessboardSizeDialog();
		}else if (v.getId() == R.id.about_btn) {
			DialogUtils.getInstance().showAboutDialog(this);
		}else if (v.getId() == R.id.sound_btn) {
			// Flipping the static flag also changes how game screens treat volume keys; turning
			// sound on calls resetMusic, turning it off calls stopMusic, and the button image
			// follows.
			soundplayer.sound = !soundplayer.sound;
			if(soundplayer.sound){
				soundplayer.resetMusic();
				sound_btn.setBackgroundResource(R.drawable.bt_sound);
			}else {
				soundplayer.stopMusic();
				sound_btn.setBackgroundResource(R.drawable.bt_sound_);
			}
		}
	}
	
	public void showChessboardSizeDialog(){
		// The current level is preselected; picking row which (0 to 2) dismisses at once, updates
		// the static level and commits it to preferences, while cancel just closes the dialog.
		mDialog = new AlertDialog.Builder(this).setTitle("棋盘大小设置").setSingleChoiceItems(boardArray, chessboardLevel, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which)
            {
                mDialog.dismiss();
                chessboardLevel = which;
                //保存棋盘大小
            	sp.edit().putInt("chessboardLevel", chessboardLevel).commit();
            }
        }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create();
        mDialog.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			if(soundplayer!=null){
				if(!soundplayer.sound || soundplayer.onLockScreen){
					return true;
				}
			}
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			// Only the flag is set here; the back press still reaches the default handling below.
			isBack = true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 回到界面时重新播放动画
	 */
	@Override
	public void onResume() {
		super.onResume();
		startBtnAnim();
		stopAnim();
		startAnim();
		// Publishes this activity through LogicFace each time the menu returns to the foreground.
		LogicFace.currentActivity = this;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops the animations while hidden; onResume and message 1 restart them.
		stopAnim();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(soundplayer!=null){
			soundplayer.ReleaseSrc();//释放声音资源
		}
		//保存音乐大小
    	sp.edit().putInt("sound_volume", soundplayer.soundVolume).commit();
		System.gc();//提醒系统及时回收
		this.finish();//结束游戏
		//杀死当前进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// add 方法有四个参数：1、group id 组id用于批量控制menu项 2、item id
		// 用于识别menu项常量3、item order用于指定哪个menu项现实前哪个后面。
		// 0意味着无所谓。4、item text用于显示menu的标题
		// 软件分享
		menu.add(0, 0, 0, "软件分享").setIcon(R.drawable.icon_menu_share);
		// 其他作品
		menu.add(0, 1, 0, "其他作品").setIcon(R.drawable.ic_menu_slideshow);
		// 退出程序
		menu.add(0, 2, 0, "退出程序").setIcon(R.drawable.menu_service_start);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 根据item的不同采取不同的处理
		switch (item.getItemId()) {
		// Ids 0, 1 and 2 match the items added in onCreateOptionsMenu; id 2 finishes the menu,
		// which leads to onDestroy and the process kill.
		case 0:
			ResourceUtils.sendShareMail(this);
			break;
		case 1:
			ResourceUtils.otherProduct(this);
			break;
		case 2:
			finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void startBtnAnim(){
		if(layout != null){
			// Replays the layout animation of the menu button column on each resume; skipped while
			// layout has not been looked up.
			layout.startLayoutAnimation();
		}
	}
	
	/**
	 * 停止动画
	 */
	private void stopAnim(){
		if(mAni_flag != null){
			mAni_flag.stop();
		}
		if(mAni_title != null){
			mAni_title.stop();
		}
		if(mAni_light1 != null){
			mAni_light1.stop();
		}
		if(mAni_light2 != null){
			mAni_light2.stop();
		}
	}
	
	/**
	 * 开启动画
	 */
	private void startAnim(){
		if(mAni_flag != null){
			mAni_flag.start();
		}
		if(mAni_title != null){
			mAni_title.start();
		}
		if(mAni_light1 != null){
			mAni_light1.start();
		}
		if(mAni_light2 != null){
			mAni_light2.start();
		}
	}
}
