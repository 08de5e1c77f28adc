/*
 * Builds the settings screen from the preferences XML resource; PreferenceActivity keeps these
 * values in the default shared preferences, which SmartMeasure reads.
 */
package kr.teltevex.measure;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.sira.juli.R;

/**
 * The settings SmartMeasure reads: "distanceunit", "isexplain" and "isshuttersound".
 */
public class PrefActivity extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
