/*
 * Handles saveBitmap's result on its creating thread. On 0 it toasts the saved path and starts a
 * media scan of the PNG. For any code it dismisses the progress dialog and clears the saving flag.
 */
package kr.teltevex.measure;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sira.juli.R;

class ScanResultHandler extends Handler {
	private final Context context;
	private final String dirPath;
	private final String fileName;
	private final ProgressDialog progressDialog;

	ScanResultHandler(ProgressDialog progressDialog, Context context, String dirPath, String fileName) {
		this.progressDialog = progressDialog;
		this.context = context;
		this.dirPath = dirPath;
		this.fileName = fileName;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Unlike the view-capture handlers, it stores no preference and frees no drawing cache.
		if (msg.what == 0) {
			String textToToast = context.getString(R.string.capture_done) + "\n" + dirPath + fileName;
			Toast.makeText(context, textToToast, Toast.LENGTH_LONG).show();
			CaptureHelper.scanMediaFile(context, dirPath + fileName, "image/png");
		}
		CaptureHelper.saving = false;
	}
}
