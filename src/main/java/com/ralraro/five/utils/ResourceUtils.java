/*
 * Static helpers that start outside activities: a share chooser for text, a market search for
 * other products, and a restart request for this app's own package through ActivityManager. They
 * keep no state. otherProduct falls back to a toast from the shared DialogUtils when starting the
 * market link fails.
 */
package com.ralraro.five.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralraro.five.activity.R;

/**
 * 资源类，包括推荐，分享等
 */
public class ResourceUtils {

	/**
	 * 发送邮件分享推荐
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean sendShareMail(Activity mContext) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT,
				mContext.getString(R.string.share_email_title));
		// The body is the share content directly followed by the bottom hint, with no separator
		// between them.
		intent.putExtra(
				Intent.EXTRA_TEXT,
				new StringBuilder(mContext
						.getString(R.string.share_email_content))
						.append(mContext
								.getString(R.string.share_content_bottom_hint))
						.toString());
		intent.setType("text/*");
		mContext.startActivity(Intent.createChooser(intent, mContext
				.getString(R.string.share_choose_title)));
		// Always returns true, so the result says nothing about whether sharing happened.
		return true;
	}

	/**
	 * 重启本应用的进程
	 * 
	 * @param context
	 */
	public static void killAppStoreProcess(Context context) {
		String packageName = context.getPackageName();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Passes this app's own package name, so the request targets the caller's own package.
		activityManager.restartPackage(packageName);
	}

	/**
	 * 在应用市场查看其他产品
	 * 
	 * @param mContext
	 */
	public static void otherProduct(Context mContext) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=示例工作室"));
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.toString());
			DialogUtils.getInstance().showToast(mContext, "没有发现合适的应用程序！");
		}
	}
}
