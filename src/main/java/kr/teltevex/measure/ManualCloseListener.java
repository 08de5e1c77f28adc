/*
 * Closes the manual screen with finish and does not store its pitch90 value.
 */
package kr.teltevex.measure;

import android.view.View;

class ManualCloseListener implements View.OnClickListener {
	final DialogManual manual;

	ManualCloseListener(DialogManual manual) {
		this.manual = manual;
	}

	@Override
	public void onClick(View view) {
		manual.finish();
	}
}
