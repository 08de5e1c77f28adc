/*
 * Closes the calibration dialog on cancel, leaving its stored pitch unchanged.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final CalibrationDialog owner;

	CancelClickListener(CalibrationDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
