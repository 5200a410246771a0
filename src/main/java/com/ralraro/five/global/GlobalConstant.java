/*
 * Shared constants: win and lose message codes 10001–10004, clear of Constant's 0x65–0x8F codes,
 * plus radii and a heap-utilization fraction of 0.75.
 */
package com.ralraro.five.global;

/**
 *
 * 全局变量类
 * <br/>
 *
 */

public class GlobalConstant {

	// 中心半径
	public static final float CENTER_RADIUS = 5;

	// 胜利动画的message标志
	public static final int MSG_WIN_ANIM = 10003;

	// 失败动画的message标志
	public static final int MSG_LOSE_ANIM = 10004;

	// 胜利的消息标志
	public static final int MSG_WIN = 10001;

	// 失败的消息标志
	public static final int MSG_LOSE = 10002;
	
	//堆利用率
	public static final float TARGET_HEAP_UTILIZATION = 0.75f;
	

	public static final int RADIUS = 62;
	
	//点击的可见范围半径
	public static final int TARGET_RADIUS = 10;
	//点击范围的边界半径
	public static final int TARGET_RADIUS2 = 12;

}
