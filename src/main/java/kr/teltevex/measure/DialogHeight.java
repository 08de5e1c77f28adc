/*
 * Shows two height boxes and a checkbox, filled from the default shared preferences and labelled
 * in feet or metres. Save writes both boxes, as number() leaves them, and the checked field back
 * with commit. Both buttons then finish the activity, so Close writes nothing. HeightFocusListener
 * is set on both boxes and is also called by number() before each read.
 */
package kr.teltevex.measure;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sira.juli.R;

/**
 * Edits the heights SmartMeasure.onResume reads: "height1" (h), "height2" (H) and "addheight2",
 * in the unit of "distanceunit". Save stores them; close drops them.
 */
public class DialogHeight extends Activity implements View.OnClickListener {
	/**
	 * Starts as the stored addheight2 value; Save writes this field, not the CheckBox's own state.
	 */
	boolean checked;
	private SharedPreferences preferences;
	private EditText height1, height2;
	private HeightFocusListener focusListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.height);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Only the value "1" gives feet; the default "0" and any other value give metres.
		String unit = preferences.getString("distanceunit", "0").equals("1") ? " (ft)" : " (m)";

		((TextView) findViewById(R.id.label_height1)).setText("h" + unit);
		((TextView) findViewById(R.id.label_height2)).setText("H" + unit);
		focusListener = new HeightFocusListener(this);
		height1 = (EditText) findViewById(R.id.edit_height1);
		// With no saved value, h shows 1.5 and, below, H shows 0.
		height1.setText(preferences.getString("height1", "1.5"));
		height1.setOnFocusChangeListener(focusListener);
		height2 = (EditText) findViewById(R.id.edit_height2);
		height2.setText(preferences.getString("height2", "0"));
		height2.setOnFocusChangeListener(focusListener);

		checked = preferences.getBoolean("addheight2", false);
		CheckBox check = (CheckBox) findViewById(R.id.check_height2);
		check.setChecked(checked);
		check.setOnCheckedChangeListener(new HeightCheckListener(this));

		findViewById(R.id.button_save).setOnClickListener(this);
		findViewById(R.id.button_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_save) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("height1", number(height1));
			editor.putString("height2", number(height2));
			editor.putBoolean("addheight2", checked);
			// commit writes synchronously, so the values are stored before finish() runs.
			editor.commit();
		}
		finish();
	}

	/**
	 * The box as HeightFocusListener leaves it when the focus goes, with a point for the decimals.
	 */
	private String number(EditText box) {
		// Calling the listener with hasFocus false gives a box that still has focus at Save the
		// same handling as a box the user left.
		focusListener.onFocusChange(box, false);
		// e.g. "1,75" is stored as "1.75".
		return box.getText().toString().replace(",", ".");
	}
}
