package kr.teltevex.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sira.juli.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap to a PNG file on its own thread and reports the result to the handler: message 0
 * on success, -1 on failure.
 */
class BitmapSaver implements Runnable {

	/**
	 * When the looper ends, disable the saving flag of CaptureHelper class
	 */

	private final Handler handler;
	private final File file;
	private final Bitmap bitmap;
	private final Context context;

	BitmapSaver(File file, Bitmap bitmap, Handler handler, Context context) {
		this.file = file;
		this.bitmap = bitmap;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {

		// Gives this worker thread a Looper, so code run on it that needs a message queue, such as
		// showing a toast, can work.
		Looper.prepare();

		try {
			FileOutputStream fOut = new FileOutputStream(file.getAbsolutePath());
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			} finally {
				fOut.close();
			}
			handler.sendEmptyMessage(0);
			Looper.myLooper().quit();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(-1);
			AppUtil.showToast(context,context.getString(R.string.save_nofile));
			// The toast needs this looper until it has gone, so the loop ends after it.
			new Handler().postDelayed(new QuitLooperTask(), QuitLooperTask.TOAST_TIME);
		}
		Looper.loop();

		//disable save capture image flag
		CaptureHelper.saving = false;
	}
}
