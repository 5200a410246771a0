package com.ralraro.five.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraro.five.view.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

	@Test
	public void startShowsTheMenuAnimatedWithSound() {
		assertEquals(4, ((LinearLayout) menu.findViewById(R.id.main_btn_layout)).getChildCount());
		for (int id : new int[] { R.id.hhplay_btn, R.id.hcplay_btn, R.id.setting_btn, R.id.about_btn, R.id.sound_btn }) {
			assertTrue(menu.findViewById(id) instanceof Button);
		}
		for (int id : new int[] { R.id.ani_flag, R.id.ani_title, R.id.ani_light1, R.id.ani_light2 }) {
			ImageView v = menu.findViewById(id);
			assertTrue(((AnimationDrawable) v.getBackground()).isRunning());
		}
		assertTrue(MainActivity.soundplayer.soundplayer.thread.isAlive());
	}

	@Test
	public void boardSizeIsPickedSavedAndUsedByTheNextBoard() {
		menu.findViewById(R.id.setting_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("13 * 13", shadowOf(dialog).getItems()[1].toString());
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(2);
		assertFalse(dialog.isShowing());
		SharedPreferences sp = menu.getSharedPreferences("silenceChess", 0);
		assertEquals(2, sp.getInt("chessboardLevel", -1));

		menu.findViewById(R.id.setting_btn).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(2, sp.getInt("chessboardLevel", -1));
		assertEquals(2, MainActivity.chessboardLevel);

		open(R.id.hhplay_btn, GoBangActivity.class);
		// 15 * 15 lines hold 14 * 14 playable points.
		assertEquals(14, gridSize());
	}

	@Test
	public void aboutShowsTheNameAndTextUntilOk() {
		menu.findViewById(R.id.about_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.app_name),
				((TextView) dialog.findViewById(R.id.about_dialog_title)).getText().toString());
		LinearLayout content = dialog.findViewById(R.id.about_dialog_content);
		TextView text = (TextView) ((LinearLayout) content.getChildAt(0)).getChildAt(0);
		assertEquals(menu.getString(R.string.about_content), text.getText().toString());
		Button ok = dialog.findViewById(R.id.about_dialog_mid);
		assertEquals(menu.getString(R.string.btn_ok), ok.getText().toString());
		ok.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void soundButtonMutesRestoresAndTheVolumeIsSaved() {
		AudioManager am = (AudioManager) menu.getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		Button sound = menu.findViewById(R.id.sound_btn);
		assertEquals(R.drawable.bt_sound, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.bt_sound_, shadowOf(sound.getBackground()).getCreatedFromResId());
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));

		sound.performClick();
		assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.bt_sound, shadowOf(sound.getBackground()).getCreatedFromResId());
		assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));

		menuController.destroy();
		assertEquals(3, menu.getSharedPreferences("silenceChess", 0).getInt("sound_volume", -1));
	}

	@Test
	public void optionsMenuSharesShowsOtherWorksAndExits() {
		assertEquals("软件分享", shadowOf(menu).getOptionsMenu().findItem(0).getTitle().toString());
		shadowOf(menu).clickMenuItem(0);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(menu.getString(R.string.share_email_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(menu.getString(R.string.share_email_content) + menu.getString(R.string.share_content_bottom_hint),
				send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(menu).clickMenuItem(1);
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals("market://search?q=示例工作室", market.getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(menu).clickMenuItem(1);
		assertEquals("没有发现合适的应用程序！", ShadowToast.getTextOfLatestToast());

		shadowOf(menu).clickMenuItem(2);
		assertTrue(menu.isFinishing());
	}
}
