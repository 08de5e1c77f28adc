/*
 * Handles the calibration dialog's confirm button. An in-range live pitch is averaged with the
 * dialog's stored pitch, saved under "pitch90" and set on the sensor as its vertical reference. An
 * out-of-range pitch only produces a toast showing it. In both cases the dialog is closed.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.sira.juli.R;

class CalibrateClickListener implements DialogInterface.OnClickListener {
	final CalibrationDialog owner;

	CalibrateClickListener(CalibrationDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The reading is accepted only between CalibrationDialog's bounds, 83 and 97 degrees.
		float p = owner.sensor.getPitch();
		
		if ((p < CalibrationDialog.MIN_PITCH) || (p > CalibrationDialog.MAX_PITCH)) {
			AppUtil.showToast(owner.context, owner.context.getString(R.string.calibrate_no) + " (" + AppUtil.oneDecimalFormat.format(p) + "\u02da)");
		} else {
			// Example: a stored 89.5 and a reading of 90.5 give 90.0.
			owner.pitch = (owner.pitch + p) / 2;
			Toast.makeText(owner.context, 
						   owner.context.getString(R.string.calibrate_yes) + AppUtil.oneDecimalFormat.format(owner.pitch) + "\u02da", 
						   Toast.LENGTH_SHORT).show();

			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.context).edit();
			editor.putString("pitch90", "" + owner.pitch);
			editor.commit();
			owner.sensor.setVerticalPitch(owner.pitch);
		}
		
		dialog.dismiss();
	}
}
