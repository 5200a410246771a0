/*
 * Holds the game's shared constants: folder prefixes ending in '/' for loading and per-question
 * game images, so a file name can be appended directly; screen flags 1 to 5; screen width values;
 * and integer message codes. All are compile-time constants, so classes that read them get the
 * values inlined and must be rebuilt when one changes. SoundPoolPlayer sends MSG_START_BABYLOGO to
 * the sound handler when sound loading finishes.
 */
package com.ralraro.five.global;

/**
 *
 * 常量类
 * <br/>
 *
 */
public class Constant {

	// 加载界面图片所在的路径
	public static final String LOADING_IMAGEPATH = "loading/";
	
	//加载界面烟雾所在的路径
	public static final String LOADING_SMOKE_IMAGEPATH="loading/smoke/";
	
	// 游戏界面图片所在的路径
	public static final String GAME_IMAGEPATH = "game/";
	
	//游戏图片上的第一题
	public static final String GAME_FIRST_IMAGEPATH="game/1/";
	
	//第二题
	public static final String GAME_SECOND_IMAGEPATH="game/2/";
	
	//第三题
	public static final String GAME_THIRD_IMAGEPATH="game/3/";
	
	//第四题
	public static final String GAME_FORTH_IMAGEPATH="game/4/";
	
	//第五题
	public static final String GAME_FIFTH_IMAGEPATH="game/5/";
	
	//第六题
	public static final String GAME_SIXTH_IMAGEPATH="game/6/";
	
	//第七题
	public static final String GAME_SEVENTH_IMAGEPATH="game/7/";
	
	//第八题
	public static final String GAME_FIND_SHADOW_IMAGEPATH= "game/8/";
	
	//第九题
	public static final String GAME_RECOGNIZE_FRUIT_IMAGEPATH= "game/9/";
	
	//第十题
	public static final String GAME_FLUCTUATE_IMAGEPATH= "game/10/";
	
	//第十一题
	public static final String GAME_ANIMAL_IMAGEPATH= "game/11/";
	
	//第十二题
	public static final String GAME_COW_IMAGEPATH= "game/12/";
	
	//第十三题
	public static final String GAME_DISPART_FRUIT_IMAGEPATH="game/13/";
	
	//第十四题
	public static final String GAME_HOUSE_IMAGEPATH="game/14/";

	//第十五题
	public static final String GAME_15_IMAGEPATH="game/15/";
	
	//第十六题
	public static final String GAME_16_IMAGEPATH="game/16/";
	
	//第十七题
	public static final String GAME_17_IMAGEPATH="game/17/";
	
	//第十八题
	public static final String GAME_18_IMAGEPATH="game/18/";

	// 按钮的间距比例
	public static final float BUTTON_SPACE = 0.1f;

	// 初始界面的标志
	public static final int START_FLAG = 1;

	// 游戏界面的标志
	public static final int GAME_FLAG = 2;

	//游戏切换的标志
	public static final int GAME_CHANGE_FLAG = 3;
	
	//游戏预览时候的标志
	public static final int PREGAME_CHANGE_FLAG = 4;
	
	// 切换的标志
	public static final int CHANGE_FLAG = 5;

	// 屏幕宽度
	public static final int SCREENWIDTH_1 = 569;
	/**
	 * Width values fall in descending order after SCREENWIDTH_1: 569 > 533 > 480.
	 */
	public static final int SCREENWIDTH_2 = 533;
	public static final int SCREENWIDTH_3 = 480;

	public static final int TIPCOUNT = 3;

	/**
	 * Message codes: every value in this class is distinct and lies in 0x65–0x8F, clear of
	 * GlobalConstant's 10001–10004, so a Handler switching on msg.what can tell them apart; a new
	 * code must take an unused value such as 0x77.
	 */
	public static final int MSG_GAME_CHECK = 0x82;

	public static final int MSG_NEXTGAME = 0x83;

	public static final int MSG_END_TIP = 0x81;

	public static final int MSG_START_TIP = 0x80;

	public static final int MSG_BABYLOGO_END = 0x76;

	public static final int MSG_START_CLOUD1 = 0x65;

	public static final int MSG_START_CLOUD2 = 0x66;

	public static final int MSG_START_CLOUD3 = 0x67;

	public static final int MSG_START_CLOUD4 = 0x68;

	public static final int MSG_START_EARTH = 0x69;

	public static final int MSG_START_EARTHCIRCLE = 0x6A;

	/**
	 * Sent once by SoundPoolPlayer's loader thread, after the last sound is registered and percent
	 * is set to 1.0.
	 */
	public static final int MSG_START_BABYLOGO = 0x6B;

	public static final int MSG_START_CLOUD01 = 0x6C;

	public static final int MSG_START_CLOUD02 = 0x6D;

	public static final int MSG_START_CLOUD03 = 0x6E;

	public static final int MSG_START_SUN = 0x6F;

	public static final int MSG_START_UFO1_FIRST = 0x70;

	public static final int MSG_START_UFO2_FIRST = 0x71;

	public static final int MSG_START_UFO1_SECOND = 0x72;

	public static final int MSG_START_UFO2_SECOND = 0x73;

	/**
	 * Button codes are not contiguous: 0x74 and 0x75 here, then 0x8C to 0x8F, with 0x76 to 0x84
	 * held by other codes in between.
	 */
	public static final int MSG_START_BUTTON_PLAY = 0x74;

	public static final int MSG_START_BUTTON_GOON = 0x75;

	public static final int MSG_START_BUTTON_EXIT = 0x8C;

	public static final int MSG_START_BUTTON_MORE = 0x8D;

	public static final int MSG_START_BUTTON_ABOUT = 0x8E;

	public static final int MSG_START_BUTTON_HELP = 0x8F;

	// 开始界面文字出现
	public static final int MSG_START_TIP1 = 0x79;

	/**
	 * TIP1 to TIP7 run consecutively from 0x79 to 0x7F, so the n-th equals MSG_START_TIP1 + n - 1;
	 * e.g. TIP4 = 0x79 + 3 = 0x7C.
	 */
	public static final int MSG_START_TIP2 = 0x7A;

	public static final int MSG_START_TIP3 = 0x7B;

	public static final int MSG_START_TIP4 = 0x7C;

	public static final int MSG_START_TIP5 = 0x7D;

	public static final int MSG_START_TIP6 = 0x7E;

	public static final int MSG_START_TIP7 = 0x7F;

	public static final int MSG_STARTLOGO = 0x84;
}
