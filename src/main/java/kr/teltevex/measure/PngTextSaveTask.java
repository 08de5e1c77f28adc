/*
 * Writes the bitmap as PNG on a worker thread, then writes a text file with the time header
 * followed by the caller's text, both encoded in the platform default charset. It sends 0 to the
 * handler only when both files are written and -1 for any failure. If the text write fails, the
 * PNG may already exist on disk.
 */
package kr.teltevex.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sira.juli.R;

import java.io.File;
import java.io.FileOutputStream;

class PngTextSaveTask implements Runnable {
	private final Context context;
	private final File pngFile;
	private final Bitmap bitmap;
	private final File txtFile;
	private final String time;
	private final String text;
	private final Handler handler;

	PngTextSaveTask(File pngFile, Bitmap bitmap, File txtFile, String time, String text, Handler handler, Context context) {
		this.pngFile = pngFile;
		this.bitmap = bitmap;
		this.txtFile = txtFile;
		this.time = time;
		this.text = text;
		this.handler = handler;
		this.context = context;
	}

	public void run() {
		Looper.prepare();
		try {
			FileOutputStream fos = new FileOutputStream(pngFile.getAbsolutePath());
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}

			FileOutputStream fot = new FileOutputStream(txtFile.getAbsolutePath());
			try {
				fot.write(time.getBytes());
				fot.write(text.getBytes());
			} finally {
				fot.close();
			}

			handler.sendEmptyMessage(0);
			// Quitting before loop starts lets loop return at once on success; on failure the
			// delayed task ends it instead.
			Looper.myLooper().quit();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(-1);
			AppUtil.showToast(context, context.getString(R.string.save_nofile));
			// The toast needs this looper until it has gone, so the loop ends after it.
			new Handler().postDelayed(new QuitLooperTask(), QuitLooperTask.TOAST_TIME);
		}
		Looper.loop();
		CaptureHelper.saving = false;
	}
}
