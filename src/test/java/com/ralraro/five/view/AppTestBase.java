package com.ralraro.five.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ralraro.five.activity.MainActivity;
import com.ralraro.five.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the menu as Android would, and opens the other screens from its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<MainActivity> menuController;
	protected MainActivity menu;
	protected ActivityController<? extends Activity> screenController;

	@Before
	public void startMenu() {
		// The silent placeholder sounds: Robolectric's MediaPlayer plays only what it is told of.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		MainActivity.soundplayer = null;
		menuController = Robolectric.buildActivity(MainActivity.class).setup();
		menu = menuController.get();
	}

	@After
	public void destroyMenu() {
		if (!menu.isDestroyed()) {
			menuController.destroy();
		}
	}

	protected <T extends Activity> T open(int buttonId, Class<T> type) {
		menu.findViewById(buttonId).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		screenController = controller;
		idle();
		return controller.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up on the intersection of point (x, y). */
	protected static void tap(View board, int x, int y) {
		tapAt(board, GobangView.mStartX + (x + 1) * GobangView.GRID_WIDTH,
				GobangView.mStartY + (y + 1) * GobangView.GRID_WIDTH);
	}

	protected static void play(View board, int... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			tap(board, xy[i], xy[i + 1]);
		}
	}

	protected static Dialog shownDialog(Class<? extends Dialog> type) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(dialog) && dialog.isShowing());
		return dialog;
	}

	/** The lose dialog's quit closes the board, back to the menu. */
	protected static void quitFromLoseDialog(Activity screen) {
		Dialog lose = shownDialog(LoseDialog.class);
		lose.findViewById(R.id.button_Cancel).performClick();
		assertTrue(!lose.isShowing() && screen.isFinishing());
	}

	protected static void tapAt(View board, float px, float py) {
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, px, py, 0));
		idle();
	}

	/** The number of lines: the board has one point fewer each way. */
	protected static int gridSize() {
		return GobangView.GRID_SIZE;
	}

	protected static int stone(int x, int y) {
		return GobangView.mGridArray[x][y];
	}
}
