/*
 * Handles PngTextSaveTask's result on its creating thread. On 0 it toasts the PNG path marked with
 * (.txt), scans the PNG as an image, stores its path under capturepath and frees the view's
 * drawing cache.
 */
package kr.teltevex.measure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.sira.juli.R;

class TextSaveHandler extends Handler {
	private final Context context;
	private final String dirPath;
	private final String fileName;
	private final View view;
	private final ProgressDialog progressDialog;

	TextSaveHandler(ProgressDialog progressDialog, Context context, final String dirPath, final String fileName, View view) {
		this.progressDialog = progressDialog;
		this.context = context;
		this.dirPath = dirPath;
		this.fileName = fileName;
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (msg.what == 0) {
			final String textToToast = context.getString(R.string.capture_done) + "\n" + dirPath + fileName
					+ " (.txt)";
			Toast.makeText(context, textToToast, Toast.LENGTH_LONG).show();

			// Only the PNG is handed to the media scanner; the text file is not scanned.
			CaptureHelper.scanMediaFile(context, dirPath + fileName, "image/png");

			final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
			editor.putString("capturepath", dirPath + fileName);
			editor.commit();

			view.getRootView().destroyDrawingCache();
		}
		// Cleared for every message, so a failed save still allows the next one.
		CaptureHelper.saving = false;
	}
}
