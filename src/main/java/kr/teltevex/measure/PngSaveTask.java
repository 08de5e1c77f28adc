/*
 * Writes one bitmap to a PNG file on a worker thread and sends 0 on success or -1 on failure to
 * the handler. The thread prepares its own looper so a failure toast can be shown from it.
 */
package kr.teltevex.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sira.juli.R;

import java.io.File;
import java.io.FileOutputStream;

class PngSaveTask implements Runnable {
	private final Context context;
	private final File file;
	private final Bitmap bitmap;
	private final Handler handler;

	PngSaveTask(File file, Bitmap bitmap, Handler handler, Context context) {
		this.file = file;
		this.bitmap = bitmap;
		this.handler = handler;
		this.context = context;
	}

	public void run() {
		Looper.prepare();
		try {
			FileOutputStream fos = new FileOutputStream(file.getAbsolutePath());
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}
			handler.sendEmptyMessage(0);
			// Quitting before loop starts makes the loop below return at once on success.
			Looper.myLooper().quit();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(-1);
			AppUtil.showToast(context, context.getString(R.string.save_nofile));
			// The toast needs this looper until it has gone, so the loop ends after it.
			new Handler().postDelayed(new QuitLooperTask(), QuitLooperTask.TOAST_TIME);
		}
		Looper.loop();
		// Reached once the looper ends; the flag is cleared here as well as by the handler.
		CaptureHelper.saving = false;
	}
}
