package kr.teltevex.measure;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK on the expiry notice: opens this app's store page, where the current version is.
 */
class ExpireOkListener implements DialogInterface.OnClickListener {
	ExpireOkListener(final SmartMeasure act) { this.activity = act; }
	final SmartMeasure activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
