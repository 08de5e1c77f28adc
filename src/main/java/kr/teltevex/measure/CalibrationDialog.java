/*
 * Builds the calibration alert dialog: a scrolling row with a step image and a text showing the
 * current pitch reference, plus Calibrate and Cancel buttons. The confirm listener reads context,
 * sensor and pitch back from this object. So setPitch must come before createDialog for the text
 * to be right, and setSensor must come before the button is pressed.
 */
package kr.teltevex.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sira.juli.R;

public class CalibrationDialog {
    Context context;
    /**
     * The default reference, 89.5, is the same value PitchSensor starts with;
     * CalibrateClickListener replaces it with its averaged value.
     */
    float pitch = 89.5f;
    PitchSensor sensor;
    /**
     * Bounds of the live pitch that CalibrateClickListener accepts, and of DialogManual's range.
     */
    final static float MIN_PITCH = 83.0f;
    final static float MAX_PITCH = 97.0f;

    public CalibrationDialog(final Context context) {
    	this.context = context;
    }

    public Dialog createDialog() {
		ScrollView sv = new ScrollView(context);
		LinearLayout layoutHelp = new LinearLayout(context);
		sv.addView(layoutHelp);
		layoutHelp.setOrientation(LinearLayout.HORIZONTAL);
		layoutHelp.setPadding(10, 10, 10, 10);
		
		AlertDialog.Builder b = new AlertDialog.Builder(this.context);
		b.setView(sv);
		b.setIcon(R.drawable.menu_calibrate);
		b.setTitle(R.string.calibrate_label);
		
		ImageView iv = new ImageView(context);
		iv.setImageResource(R.drawable.step_calibrate);
		layoutHelp.addView(iv);
		
		TextView tv = new TextView(context);
		tv.setTextSize(15.0f);
		tv.setText(context.getString(R.string.calibrate_current)
							+ AppUtil.oneDecimalFormat.format(pitch) + "\u02da\n\n" 
							+ context.getString(R.string.calibrate_msg));
		layoutHelp.addView(tv);

		b.setPositiveButton(R.string.calibrate, new CalibrateClickListener(this));
    	b.setNegativeButton(R.string.cancel, new CancelClickListener(this));
    	return b.create();
    }
    
    public void setPitch(float pitch) {
    	this.pitch = pitch;
    }

    public void setSensor(PitchSensor sensor) {
    	this.sensor = sensor;
    }
}
