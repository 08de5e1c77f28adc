/*
 * A dialog button listener whose click does nothing; it only keeps the activity it was given.
 */
package kr.teltevex.measure;

import android.content.DialogInterface;

class ExpireRateLaterListener implements DialogInterface.OnClickListener {
	ExpireRateLaterListener (final SmartMeasure act) { this.activity = act; }
	final SmartMeasure activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
