/*
 * Saves manual.pitch90 as a string under "pitch90" with a synchronous commit, so the value is
 * written before finish closes the screen.
 */
package kr.teltevex.measure;

import android.content.SharedPreferences;
import android.view.View;

class ManualSaveListener implements View.OnClickListener {

	final DialogManual manual;

	ManualSaveListener(DialogManual manual) {
		this.manual = manual;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editing = manual.preferences.edit();
		editing.putString("pitch90", Float.toString(manual.pitch90));
		editing.commit();
		manual.finish();
	}
}
