/*
 * Process-wide mutable static state: four counters, four visibility flags, the current Activity
 * and one Timer built at class load; no field is synchronized or volatile.
 */
package com.ralraro.five.global;

import android.app.Activity;

import java.util.Timer;

public class LogicFace {
	public static int count1 = 0;
	public static int count2 = 0;
	public static boolean show1 = true;
	public static boolean show2 = true;
	public static int count3 = 0;
	public static int count4 = 0;
	public static boolean show3 = true;
	public static boolean show4 = true;
	public static Activity currentActivity;
	public static Timer timer =new Timer();
}
