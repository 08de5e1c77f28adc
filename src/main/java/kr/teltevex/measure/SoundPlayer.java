/*
 * Plays short sounds from one SoundPool kept in static fields, so all instances and the static
 * play methods share it. loadSounds, or prepare, must run first. When sound is enabled, it raises
 * the music stream to just over half its maximum, remembering the old volume, and then it loads
 * five sounds. release puts back the old volume and frees the pool.
 */
package kr.teltevex.measure;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sira.juli.R;

import java.util.concurrent.TimeoutException;

public class SoundPlayer {

	private static SoundPool soundPool;
	/**
	 * Slots: 0 is tick1, 1 is reset, 2 is tick2, 3 is capture, and 4 is the chosen tick sound.
	 */
	private static int[] soundIds = new int[5];
	private static int targetVolume = 8;
	private static AudioManager audioManager = null;
	private static boolean soundEnabled = false;

	public SoundPlayer(Context c) {
		this.context = c;
	}

	public SoundPlayer(Context c, boolean isSoundEnabled) {
		this.context = c;
		soundEnabled = isSoundEnabled;
	}

	/**
	 * kind indexes soundIds, so it must be 0 to 4; kinds 2 and 3 first raise the music volume back
	 * to the target if it has dropped below it.
	 */
	public static void playBeep(int kind) {
		try {
			if (soundEnabled && (kind == 2 || kind == 3)) {
				if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < targetVolume) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
				}
			}
			soundPool.play(soundIds[kind], 1, 1, 1, 0, 1f);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private final static int MIN_INTERVAL = 50;
	private final static int BASE_INTERVAL = 2400;

	private static long lastTime = System.currentTimeMillis();
	private static long accum = 0;
	private static long elapsed;
	private static long interval;

	/**
	 * Adds the time since the last call to accum and plays slot 4 once accum reaches the interval.
	 * Values up to 50 give 2400 ms, and 114 gives 2400 - sqrt(64) * 250, so 400 ms. Values of 139
	 * or more hit the 50 ms floor.
	 */
	public static void playTick(int value) {
		elapsed = System.currentTimeMillis() - lastTime;
		lastTime += elapsed;
		accum += elapsed;
		// the tick interval shrinks as the value grows; -1 means fastest
		if (value == -1) {
			interval = MIN_INTERVAL;
		} else {
			interval = (long) (BASE_INTERVAL - Math.sqrt(value < MIN_INTERVAL ? 0 : value - MIN_INTERVAL) * 250.0);
			if (interval < MIN_INTERVAL) interval = MIN_INTERVAL;
		}
		if (accum >= interval) {
			soundPool.play(soundIds[4], 1, 1, 0, 0, 1f);
			accum = 0;
		}
	}

	private int originalVolume = 8;
	private Context context;
	private int[] tickResId = {R.raw.beep1, R.raw.beep2, R.raw.beep3, R.raw.beep4};

	public void prepare() {
		loadSounds(0);
	}

	public void loadSounds(int tickSound) {
		try {
			if (soundEnabled) {
				audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// With a maximum of 15, the target is 7 + 1, so 8.
				targetVolume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2) + 1;
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			}
			if (soundPool != null) soundPool.release();
			soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(context, R.raw.tick1, 1);
			soundIds[1] = soundPool.load(context, R.raw.reset, 1);
			soundIds[2] = soundPool.load(context, R.raw.tick2, 1);
			soundIds[3] = soundPool.load(context, R.raw.capture, 1);
			// tickSound picks one of the four beep resources, so it must be 0 to 3.
			soundIds[4] = soundPool.load(context, tickResId[tickSound], 1);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void release() throws TimeoutException {
		if (soundEnabled) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		}
		soundPool.release();
	}
}
