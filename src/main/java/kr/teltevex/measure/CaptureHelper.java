/*
 * Saves images as PNG files, optionally with a matching text file, into a sample-apps folder on
 * external storage. Each save method checks the mount state, makes the folder, shows a progress
 * dialog and hands the writing to a new thread. That thread's result message reaches a handler
 * that dismisses the dialog and reports the file. The pairings are: saveBitmap uses BitmapSaver
 * with ScanResultHandler, saveViewCapture uses PngSaveTask with ImageSaveHandler, and
 * saveViewWithText uses PngTextSaveTask with TextSaveHandler.
 */
package kr.teltevex.measure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;

import com.sira.juli.R;

import java.io.File;

@SuppressWarnings("deprecation")
public class CaptureHelper {
	/**
	 * Set just before a worker thread starts and cleared when its result is handled; every save
	 * method returns at once while it is true.
	 */
	static boolean saving = false;

	public static void saveBitmap(final Context context, final Bitmap bitmap, final String prefix) {
		if (saving == true) return;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample-apps/";
			File dirFile = new File(dirPath);
			// If the folder cannot be made, the save ends with a toast and saving is never set.
			if (!dirFile.isDirectory() && !dirFile.mkdirs()) {
				AppUtil.showToast(context, context.getString(R.string.save_nofolder));
				return;
			}
			// Names have one-second resolution, so two saves in the same second share a name and
			// the later one replaces the earlier file.
			String fileName = prefix + "_" + DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis()) + ".png";
			File file = new File(dirPath + fileName);

			ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.waiting), true,
					true);
			// The handler binds to the calling thread's looper, so results come back on that
			// thread; the caller must therefore have a looper, such as the UI thread.
			@SuppressLint("HandlerLeak")
			final Handler handler = new ScanResultHandler(progressDialog, context, dirPath, fileName);

			if (file.exists()) file.delete();

			saving = true;
			Thread thread = new Thread(new BitmapSaver(file, bitmap, handler, context));
			thread.start();
		} else {
			AppUtil.showToast(context, context.getString(R.string.save_unmounted));
		}
	}

	public static void saveViewCapture(final Context context, final View v, final String prefix) {
		if (saving == true) return;
		if (context == null || v == null) { return; }

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample-apps/";
			File dirFile = new File(dirPath);
			if (!dirFile.isDirectory() && !dirFile.mkdirs()) {
				AppUtil.showToast(context, context.getString(R.string.save_nofolder));
				return;
			}
			String fileName = prefix + "_" + DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis()) + ".png";
			File file = new File(dirPath + fileName);

			// The root view's drawing cache is the bitmap that gets watermarked and written;
			// ImageSaveHandler destroys it after a successful save.
			v.getRootView().buildDrawingCache();
			final Bitmap bitmap = v.getRootView().getDrawingCache();
			final Bitmap dst = drawWatermark(context, bitmap);

			ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.waiting), true,
					true);
			@SuppressLint("HandlerLeak")
			final Handler handler = new ImageSaveHandler(progressDialog, context, dirPath, fileName, v);

			if (file.exists()) file.delete();

			saving = true;
			Thread thread = new Thread(new PngSaveTask(file, dst, handler, context));
			thread.start();
		} else {
			AppUtil.showToast(context, context.getString(R.string.save_unmounted));
		}
	}

	public static void saveViewWithText(final Context context, final View v, final String prefix, final String txt) {
		// One timestamp names both files, so the PNG and the text file always share a base name.
		long now = System.currentTimeMillis();

		if (saving == true) return;
		// With no text, falls back to a plain capture and writes no text file.
		if (txt == null || txt.length() == 0) {
			saveViewCapture(context, v, prefix);
			return;
		}
		// Header for the text file: the formatted date-time and a blank line, with the caller's
		// text written after it.
		final String contents = AppUtil.formatDateTime(context, now) + "\n" + "\n";

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample-apps/";
			File dirFile = new File(dirPath);
			if (!dirFile.isDirectory() && !dirFile.mkdirs()) {
				AppUtil.showToast(context, context.getString(R.string.save_nofolder));
				return;
			}
			String fileNamePng = prefix + "_" + DateFormat.format("yyyyMMdd_kkmmss", now) + ".png";
			String fileNameTxt = prefix + "_" + DateFormat.format("yyyyMMdd_kkmmss", now) + ".txt";
			File filePng = new File(dirPath + fileNamePng);
			File fileTxt = new File(dirPath + fileNameTxt);

			v.getRootView().buildDrawingCache();
			final Bitmap bitmap = v.getRootView().getDrawingCache();
			final Bitmap dst = drawWatermark(context, bitmap);

			ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.waiting), true,
					true);
			@SuppressLint("HandlerLeak")
			final Handler handler = new TextSaveHandler(progressDialog, context, dirPath, fileNamePng, v);

			if (filePng.exists()) filePng.delete();
			if (fileTxt.exists()) fileTxt.delete();

			saving = true;
			Thread thread = new Thread(new PngTextSaveTask(filePng, dst, fileTxt, contents, txt, handler, context));
			thread.start();
		} else {
			AppUtil.showToast(context, context.getString(R.string.save_unmounted));
		}
	}

	/**
	 * Draws the current date-time onto the given bitmap itself and returns that same bitmap,
	 * centered horizontally near the top. For a 1080 px wide bitmap with 300 px of text, x is 390.
	 * At density 2 with a text height of 28, the baseline y is 3 + 28 - 1, so 30.
	 */
	public static Bitmap drawWatermark(final Context context, final Bitmap srcBitmap) {
		try {
			final float SCALE = context.getResources().getDisplayMetrics().density;
			final String currentTime = AppUtil.getCurrentDateTime(context);

			Canvas canvas = new Canvas(srcBitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.LTGRAY);
			paint.setTextSize((int) (15 * SCALE));
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			if (currentTime != null) {
				Rect bounds = new Rect();
				paint.getTextBounds(currentTime, 0, currentTime.length(), bounds);
				int x = (srcBitmap.getWidth() - bounds.width()) / 2;
				int y = (int) (1.5f * SCALE) + bounds.height() - 1;
				if (canvas != null) {
					canvas.drawText(currentTime, x, y, paint);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return srcBitmap;
	}

	public static boolean isExternalStorageMounted() {
		boolean result = false;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			result = true;
		}
		return result;
	}

	/**
	 * The connection is stored on the client, which is also its callback; connect only starts
	 * connecting, and a failure there is printed.
	 */
	static void scanMediaFile(final Context context, final String path, final String mimeType) {
		final MediaScanClient client = new MediaScanClient(path, mimeType);
		client.scanner = new MediaScannerConnection(context, client);
		try {
			client.scanner.connect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
