/*
 * Plays short effects through a SoundPool and looping background music through a MediaPlayer. Play
 * only records a key and a pending flag. The work happens in run: every 33 ms it plays the pending
 * effect once and creates the background player if none exists. For that, run must be running on
 * thread, which the constructor creates but does not start. ReleaseSrc stops the loop, waits for
 * it, then frees the pool, the map and both players.
 */
package com.ralraro.five.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

import com.ralraro.five.activity.R;

import java.util.HashMap;

public class SoundPools implements Runnable {
	private SoundPool soundPool;

	private int soundId;

	public Context _context = null;

	private HashMap<String, Integer> soundPoolMap;

	private String key;

	private final int UPDATE_TIME = 33;

	public int step = 0;

	public Thread thread;

	public Handler handler;

	public MediaPlayer mPlayer = null;
	public MediaPlayer longPlayer = null;

	public int streamVolume;

	public boolean soundPlay = false;

	private volatile boolean loop = false;

	// 构造函数
	public SoundPools(Context context) {
		step = 1;
		_context = context;
		// With maxStreams set to 1, at most one effect sounds at a time.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<String, Integer>();
		loop = true;
		thread = new Thread(this);
		soundPlay = false;
	}

	public void registerHandler(Handler p_handler) {
		handler = p_handler;
	}

	// 添加声音到缓存中
	public void AddSound(String key, int resid) {
		// load works asynchronously and returns a sample id at once; adding the same key again
		// replaces its id.
		soundPoolMap.put(key, soundPool.load(_context, resid, 1));
	}

	// 触发播放声音
	public void Play(String key) {

		// A later call made before the next tick overwrites key, so only the last request plays.
		this.key = key;
		// 标记有待播放的音效
		soundPlay = true;
	}

	public int getVolume() {
		AudioManager am = (AudioManager) _context
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		return streamVolume;

	}

	// 控制音量
	public void updateVolume(int i) {
		// 获取系统的AudioManager
		AudioManager mgr = (AudioManager) _context
				.getSystemService(Context.AUDIO_SERVICE);

		// 获得当前音量
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 设置当前音量
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
	}

	// 释放声音资源
	public void ReleaseSrc() {
		// loop is cleared before join, so run exits after its current tick; join returns at once
		// if thread was never started.
		loop = false;
		soundPlay = false;

		try {
			thread.join();
		} catch (InterruptedException e) {
		}

		// Resources are freed only after join, so the loop cannot touch the map, the context or
		// the players while they are being released.
		soundPoolMap.clear();
		soundPoolMap = null;
		thread = null;
		_context = null;
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
			mPlayer = null;
		}
		stopLong();

	}

	public void run() {
		while (loop) {
			try {
				playFrontSound();
				playBackMusic();
				Thread.sleep(UPDATE_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	// 播放音效
	public void playFrontSound() {
		if (soundPlay) {

			if (soundPool != null && soundPoolMap != null) {
				soundPlay = false;

				AudioManager am = (AudioManager) _context
						.getSystemService(Context.AUDIO_SERVICE);
				// Scales the stream level to SoundPool's 0–1 range: level 6 gives 6 × 2/3 / 10 =
				// 0.4, and level 15 gives 1.0.
				float volume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
						* 2.0f / 3.0f / 10.0f;

				if (soundPool != null && soundPoolMap != null) {
					// 未加载的音效不播放
					Integer sampleId = soundPoolMap.get(key);
					if (sampleId != null) {
						// soundId keeps the stream id, so stopSound can stop this effect.
						soundId = soundPool.play(sampleId, volume, volume, 1,
								0, 1f);
					}
				}
			}
		}
	}

	// 播放背景音乐
	public void playBackMusic() {
		if (mPlayer == null) {

			// create returns null on failure. The NullPointerException from the next call is
			// caught and logged, and because mPlayer stays null, the next tick tries again.
			mPlayer = MediaPlayer.create(_context, R.raw.bg_music1);

			try {
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println(e.toString());
				Log.e("playBackMusic", "error: " + e.getMessage(), e);
			}
		}
	}

	// 停止音效
	public void stopSound() {
		if (soundPool != null) {

			// Stops only the stream of the most recent effect.
			soundPool.stop(soundId);
		}
	}

	// 播放较长的声音
	public void playLong(int index) {
		// Releases the player of an earlier call first.
		stopLong();
		longPlayer = MediaPlayer.create(_context, index);

		try {
			longPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			longPlayer.setLooping(false);
			longPlayer.start();

		} catch (Exception e) {
			Log.e("playLong", "error: " + e.getMessage(), e);
		}
	}

	// 停止播放较长的声音
	public void stopLong() {
		if (longPlayer != null) {
			if (longPlayer.isPlaying()) {
				longPlayer.stop();
			}
			longPlayer.release();
			longPlayer = null;
		}
	}
}
