/*
 * Owns one SoundPools and forwards playback and volume calls to it. The constructor creates it,
 * sets the music stream to level 6 and starts a loader thread. That thread registers every
 * DataStruct sound, reports progress through MainActivity.percent and finally sends
 * MSG_START_BABYLOGO to the pool's handler. stopMusic saves the stream volume and mutes it, and
 * resetMusic restores it. ReleaseSrc and the loader's blocks share this object's lock.
 */
package com.ralraro.five.sound;

import android.content.Context;

import com.ralraro.five.activity.MainActivity;
import com.ralraro.five.global.Constant;
import com.ralraro.five.global.DataStruct;

import java.util.Random;

public class SoundPoolPlayer {
	public SoundPools soundplayer = null;

	public boolean onLockScreen = false;
	public boolean sound = true;

	public int soundVolume = 6;

	public SoundPoolPlayer(Context ctx) {
		sound = true;
		onLockScreen = false;
		if (soundplayer == null) {
			soundplayer = new SoundPools(ctx);
			soundplayer.updateVolume(soundVolume);
		}
		initMusic();
	}

	// 初始化语音
	public void initMusic() {
		new Thread() {
			public void run() {
				int max = DataStruct.soundId.length;

				for (int i = 0; i < max; i++) {
					// ReleaseSrc takes the same lock, so it cannot null soundplayer mid-call.
					synchronized (SoundPoolPlayer.this) {
						if (soundplayer == null) {
							break;
						}
						soundplayer.AddSound(DataStruct.sound_Play_Key[i],
								DataStruct.soundId[i]);
					}
					// Computed before the 350 ms pause, so after the last sound it reads
					// (max-1)/max, 5/6 ≈ 0.83 for six sounds; 1.0 is set only after the loop ends.
					MainActivity.percent = 1.0f * i / max;
					try {
						Thread.sleep(350);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				MainActivity.percent = 1.0f;
				// Because this runs under the lock, ReleaseSrc cannot null soundplayer between the
				// check and the send; with no handler registered, nothing is sent.
				synchronized (SoundPoolPlayer.this) {
					if (soundplayer != null && soundplayer.handler != null) {
						soundplayer.handler
								.sendEmptyMessage(Constant.MSG_START_BABYLOGO);
					}
				}
			}
		}.start();

	}

	public void Play(String key) {
		soundplayer.Play(key);

	}

	public void StopSound() {
		soundplayer.stopSound();
	}

	public void playLong(int index) {
		soundplayer.playLong(index);
	}

	public void stopLong() {
		soundplayer.stopLong();
	}

	public void PlayRandom() {
		String num[] = { "jiayou", "jixunuli", "zhencongming", "zhangsheng" };
		Random rand = new Random();
		// nextInt(4) + 1 gives 1 to 4, which selects num[random-1]; e.g. 3 gives "zhencongming".
		// These keys are not in DataStruct.sound_Play_Key, and SoundPools plays nothing for a key
		// with no loaded sample.
		int random = rand.nextInt(4) + 1;

		String str = null;
		switch (random) {
		case 1:
			str = num[0];
			break;
		case 2:
			str = num[1];
			break;
		case 3:
			str = num[2];
			break;
		case 4:
			str = num[3];
			break;

		}
		soundplayer.Play(str);
	}
	
	public void stopMusic(){
		if(soundplayer != null){
			soundVolume = this.getVolume();
			this.updateVolume(0);
		}
	}
	
	public int getVolume(){
		return soundplayer.getVolume();
	}
	
	public void updateVolume(int volume){
		soundplayer.updateVolume(volume);
	}
	
	public void resetMusic() {
		if(soundplayer != null){
			this.updateVolume(soundVolume);
		}
	}

	/**
	 * Nulling soundplayer under the lock makes the loader thread stop at its next check.
	 */
	public synchronized void ReleaseSrc() {
		if(soundplayer !=null){
			soundplayer.ReleaseSrc();
			soundplayer = null;
		}
	}
}
