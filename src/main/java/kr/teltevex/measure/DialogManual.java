/*
 * Shows a seek bar over the pitch bounds in steps of 0.1 degree, starting at the stored pitch90,
 * with the current value shown as the bar moves. The pitch90 field follows every change of the
 * bar; both button listeners receive this activity.
 */
package kr.teltevex.measure;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sira.juli.R;

/**
 * Sets the vertical pitch "pitch90" by hand, in tenths of a degree within the calibration bounds
 * of 83 to 97 degrees. ManualSaveListener stores it; ManualCloseListener drops it.
 */
public class DialogManual extends Activity implements SeekBar.OnSeekBarChangeListener {
	SharedPreferences preferences;
	float pitch90;
	private TextView pitchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		pitch90 = Float.valueOf(preferences.getString("pitch90", "89.5"));

		pitchText = (TextView) findViewById(R.id.text_pitch90);
		SeekBar seek = (SeekBar) findViewById(R.id.seek_pitch90);
		// The max is (97 - 83) * 10 = 140 steps. It is set before the progress because the bar
		// clamps the progress to its max.
		seek.setMax((int) ((CalibrationDialog.MAX_PITCH - CalibrationDialog.MIN_PITCH) * 10));
		// e.g. 89.5 gives progress 65. The listener is attached after this, so the start value is
		// not replaced by its rounded tenth.
		seek.setProgress(Math.round((pitch90 - CalibrationDialog.MIN_PITCH) * 10));
		seek.setOnSeekBarChangeListener(this);
		showPitch();

		findViewById(R.id.button_save).setOnClickListener(new ManualSaveListener(this));
		findViewById(R.id.button_close).setOnClickListener(new ManualCloseListener(this));
	}

	private void showPitch() {
		pitchText.setText(getString(R.string.calibrate_current) + AppUtil.oneDecimalFormat.format(pitch90) + "\u02da");
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// e.g. progress 70 gives 83 + 7.0 = 90.0.
		pitch90 = CalibrationDialog.MIN_PITCH + progress / 10.0f;
		showPitch();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
