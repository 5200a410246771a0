/*
 * Keeps one lazily created shared instance holding the most recent dialog, a progress dialog
 * reference and one reusable toast, so a dialog opened in one place can be closed from another
 * through the same object. showRoundProcessDialog and showAboutDialog each overwrite mDialog, and
 * closeDialog() dismisses whatever it currently holds. The about dialog's OK button closes itself
 * this way, via getInstance(). closeProgressDialog acts only once mProgress has been set.
 */
package com.ralraro.five.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraro.five.activity.R;

/**
 * 窗口通用类
 */
public class DialogUtils {
	/**
	 * Only the dialog stored here is reachable by closeDialog(); a dialog overwritten while still
	 * showing can then be closed only through closeDialog(Dialog).
	 */
	private Dialog mDialog;
	private ProgressDialog mProgress;
	private Toast mToast;
	private static DialogUtils mDialogUtils=null;
	/**
	 * 获取此单例类
	 * @return
	 */
	public static DialogUtils getInstance(){
		// Created on the first call; every later call returns the same object, so all callers
		// share mDialog and mToast.
		if(null==mDialogUtils){
			mDialogUtils=new DialogUtils();
		}
		return mDialogUtils;
	}
	/**
	 * 关闭窗口
	 */
	public void closeDialog() {
		// The null and isShowing checks let this be called at any time, e.g. before any dialog
		// exists or after the user already dismissed it.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	
	/**
	 * 关闭窗口
	 */
	public void closeDialog(Dialog dia) {
		if (dia != null && dia.isShowing()) {
			dia.dismiss();
		}
	}
	/**
	 * 关闭progress
	 */
	public void closeProgressDialog() {
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.dismiss();
		}
	}
	
	
	
	/**
	 * 显示系统Toast
	 * 
	 * @param context Activity或Context
	 * @param text Toast所要显示的内容
	 */
	public void showToast(Context context, String text) {
		// One Toast is reused, so rapid calls replace its text instead of queuing several toasts.
		// It keeps the application context, so no activity is held.
		if (mToast == null)
			mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setText(text);
		mToast.show();
	}
	

	/**
	 * 显示环形进度窗口
	 * 
	 * @param mContext 父级Activity或Context
	 * @param layoutId 布局号
	 */
	public void showRoundProcessDialog(Context mContext, int layoutId) {
		// Consumes Home and Search presses so the dialog does not react to them; every other key,
		// Back included, returns false and keeps its normal handling.
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_HOME
						|| keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}
		};
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.setOnKeyListener(keyListener);
		// The layout is set after show(), so it replaces the content the AlertDialog set up on
		// showing.
		mDialog.show();
		mDialog.setContentView(layoutId);
	}
	
	
	/**
	 * 关于对话框
	 * 
	 * @param mContext
	 */
	public void showAboutDialog(Activity mContext) {
		// Dismisses any stored dialog first because mDialog is overwritten below and the old
		// reference would be lost.
		closeDialog();
		int layoutId = R.layout.dialog_root_2;
		LinearLayout layoutRoot = (LinearLayout) mContext.getLayoutInflater().inflate(
				layoutId, null);
		Button btn_left = (Button) layoutRoot.findViewById(R.id.about_dialog_left);
		Button btn_mid = (Button) layoutRoot.findViewById(R.id.about_dialog_mid);
		Button btn_right = (Button) layoutRoot.findViewById(R.id.about_dialog_right);
		TextView tv = (TextView) layoutRoot.findViewById(R.id.about_dialog_title);
		
		// Single-button form: left and right are hidden and the middle button shows OK.
		btn_left.setVisibility(View.GONE);
		btn_right.setVisibility(View.GONE);
		tv.setText(R.string.app_name);
		btn_mid.setText(R.string.btn_ok);
		
		btn_mid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes whatever mDialog holds at click time, which is this dialog unless a later
				// show call replaced it.
				DialogUtils.getInstance().closeDialog();
			}
		});
		LinearLayout layout_content = (LinearLayout) layoutRoot
				.findViewById(R.id.about_dialog_content);
		
		LinearLayout child = (LinearLayout) mContext.getLayoutInflater().inflate(
				R.layout.about_dialog_content, null);
		// The about text comes from a separate layout placed inside the root's content container.
		layout_content.addView(child);
		mDialog = new Dialog(mContext, R.style.my_dialog);
		mDialog.setContentView(layoutRoot);
		mDialog.show();
	}
	
	/**
	 * Dismisses the popup only when it is showing; a null or hidden popup is ignored.
	 */
	public void displayPopup(PopupWindow mPopup) {
		if (mPopup != null && mPopup.isShowing()) {
			mPopup.dismiss();
		}
	}
	
}
