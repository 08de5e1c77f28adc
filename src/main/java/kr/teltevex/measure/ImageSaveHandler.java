/*
 * Handles PngSaveTask's result on the thread that created it. Message 0 means success and leads to
 * storing the path under the capturepath preference, a media scan, freeing the view's drawing
 * cache and a toast.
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

class ImageSaveHandler extends Handler {
	private final Context context;
	private final String dirPath;
	private final String fileName;
	private final View view;
	private final ProgressDialog progressDialog;

	ImageSaveHandler(ProgressDialog progressDialog, Context context, String dirPath, String fileName, View view) {
		this.progressDialog = progressDialog;
		this.context = context;
		this.dirPath = dirPath;
		this.fileName = fileName;
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissing can throw IllegalArgumentException if the dialog's window is already gone;
		// this is ignored so the flag below still resets.
		try {
			progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		try {
			if (msg.what == 0) {
				final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
				editor.putString("capturepath", dirPath + fileName);
				editor.commit();

				CaptureHelper.scanMediaFile(context, dirPath + fileName, "image/png");
				view.getRootView().destroyDrawingCache();
				String textToToast = context.getString(R.string.capture_done) + "\n" + dirPath + fileName;
				Toast.makeText(context, textToToast, Toast.LENGTH_LONG).show();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			AppUtil.showToast(context, context.getString(R.string.save_nofile));
		}
		// Cleared for success and failure alike so the next capture can start.
		CaptureHelper.saving = false;
	}
}
