/*
 * Shows the winning-result dialog: a root layout whose background is a frame animation, and
 * continue and quit image buttons that report the choice to an ExitDialogListener. onCreate
 * inflates the layout, decodes normal and pressed bitmaps, and attaches touch listeners for the
 * pressed look and click listeners for the answer. onAttachedToWindow queues a delayed message,
 * and mHandler then restarts the background animation that onCreate installed, so onCreate must
 * have run before that message arrives.
 */
package com.ralraro.five.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralraro.five.activity.R;
import com.ralraro.five.listener.ExitDialogListener;

public class WinDialog extends Dialog {
	private LinearLayout layout;
	private AnimationDrawable mAnimation;
	private Button button_Ok, button_No;
	private ExitDialogListener listener;
	private Bitmap btn_yes_n, btn_yes_p, btn_no_n, btn_no_p;
	/**
	 * Not used by this class itself; it is passed to onExitClick so the receiver knows which
	 * dialog the click came from.
	 */
	private int dialogId;
	private Context _cx;

	public WinDialog(Context context, ExitDialogListener listener, int theme, int dialogId) {
		super(context, theme);
		this.listener = listener;
		this.dialogId = dialogId;
		_cx = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.windialog);
		layout = (LinearLayout) findViewById(R.id.win_dialog_root);
		// This is the drawable mHandler casts to AnimationDrawable, so R.anim.ani_win must be a
		// frame-animation resource.
		layout.setBackgroundResource(R.anim.ani_win);

		btn_yes_n = BitmapFactory.decodeResource(_cx.getResources(),
				R.drawable.bt_continue);
		btn_yes_p = BitmapFactory.decodeResource(_cx.getResources(),
				R.drawable.bt_continue_);
		btn_no_n = BitmapFactory.decodeResource(_cx.getResources(),
				R.drawable.bt_quit);
		btn_no_p = BitmapFactory.decodeResource(_cx.getResources(),
				R.drawable.bt_quit_);

		button_Ok = (Button) findViewById(R.id.button_Ok);
		button_No = (Button) findViewById(R.id.button_Cancel);

		button_Ok.setBackgroundDrawable(new BitmapDrawable(btn_yes_n));
		button_No.setBackgroundDrawable(new BitmapDrawable(btn_no_n));

		button_Ok.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN shows the pressed bitmap and ACTION_UP restores the normal one;
				// moves and other actions change nothing.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(new BitmapDrawable(btn_yes_p));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(new BitmapDrawable(btn_yes_n));
				}
				// The event is not consumed here, which lets the click listener below still
				// receive the tap.
				return false;
			}
		});

		button_Ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onExitClick(dialogId, false);
			}
		});

		button_No.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(new BitmapDrawable(btn_no_p));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(new BitmapDrawable(btn_no_n));
				}
				return false;
			}
		});

		button_No.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// true marks quit, as opposed to false from the continue button.
				listener.onExitClick(dialogId, true);
			}
		});

	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				mAnimation = (AnimationDrawable) layout.getBackground();
				// stop before start so that a running animation is reset and replayed from frame
				// one rather than left as it is.
				mAnimation.stop();
				mAnimation.start();
			}
			super.handleMessage(msg);
		}
	};

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// the background animation is started shortly after the dialog is attached
		if (this.isShowing()) {
			// Delayed by 300 ms and sent only when the dialog is already showing.
			mHandler.sendEmptyMessageDelayed(0, 300);
		}
	}
}
