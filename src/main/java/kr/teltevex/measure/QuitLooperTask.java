package kr.teltevex.measure;

import android.os.Looper;

/**
 * Quits the looper of the thread it runs on, so a save worker's Looper.loop() returns and the
 * thread ends.
 */
class QuitLooperTask implements Runnable {
	/**
	 * A long toast shows for 3.5 s; the worker's looper has to run until it has gone again.
	 */
	static final int TOAST_TIME = 4000;

	public void run() {
		Looper.myLooper().quit();
	}
}
