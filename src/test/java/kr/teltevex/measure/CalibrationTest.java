/*
 * Drives DialogManual through menu 6 and the calibration dialog through menu 1 on a launched
 * SmartMeasure. It checks the pitch90 string each one stores and that Close and Cancel leave it
 * alone. It also checks that a tilt far from upright is refused with a toast.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sira.juli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The calibration dialog, menu 1, and the manual calibration screen, menu 6. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());


	/**
	 * setProgress calls onProgressChanged as a drag would; DialogManual ignores fromUser.
	 */
	private static void slide(DialogManual manual, int progress) {
		((SeekBar) manual.findViewById(R.id.seek_pitch90)).setProgress(progress);
	}

	@Test
	public void manualCalibrationSavesWithinTheBounds() throws Exception {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		DialogManual manual = AppHost.open(main.get(), 6, DialogManual.class);
		assertTrue(((TextView) manual.findViewById(R.id.text_pitch90)).getText().toString().contains("89.5"));
		slide(manual, 70);
		manual.findViewById(R.id.button_save).performClick();
		assertTrue(manual.isFinishing());
		// Progress 70 is 83 + 7.0, stored as the float's string "90.0".
		assertEquals("90.0", prefs.getString("pitch90", ""));
		// Pausing and resuming makes SmartMeasure load the new pitch90 into its private
		// pitchSensor, which is read here by reflection.
		main.pause().resume();
		assertEquals(90.0f, ((PitchSensor) AppHost.field(main.get(), "pitchSensor")).getVerticalPitch(), 0f);

		manual = AppHost.open(main.get(), 6, DialogManual.class);
		slide(manual, 25);
		manual.findViewById(R.id.button_save).performClick();
		assertEquals("85.5", prefs.getString("pitch90", ""));

		manual = AppHost.open(main.get(), 6, DialogManual.class);
		// The bar clamps 500 to its max of 140, so the pitch shown is 83 + 14.0 = 97.0.
		slide(manual, 500);
		assertTrue(((TextView) manual.findViewById(R.id.text_pitch90)).getText().toString().contains("97.0"));
		// Close finishes without storing, so the earlier 85.5 stays.
		manual.findViewById(R.id.button_close).performClick();
		assertTrue(manual.isFinishing());
		assertEquals("85.5", prefs.getString("pitch90", ""));

		manual = AppHost.open(main.get(), 6, DialogManual.class);
		slide(manual, 500);
		manual.findViewById(R.id.button_save).performClick();
		assertEquals("97.0", prefs.getString("pitch90", ""));
	}

	@Test
	public void calibrateDialogAveragesAnUprightPitch() {
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		String calibrate = activity.getString(R.string.calibrate);

		// Held at 45 degrees, far from upright, the calibration is refused, and the 89.5 stored at
		// first launch stays.
		AppHost.tilt(45, 0);
		shadowOf(activity).clickMenuItem(1);
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_POSITIVE, calibrate), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.calibrate_no)));
		assertEquals("89.5", prefs.getString("pitch90", ""));

		AppHost.tilt(88, 0);
		shadowOf(activity).clickMenuItem(1);
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_POSITIVE, calibrate), DialogInterface.BUTTON_POSITIVE);
		// 88.75 is the mean of the stored 89.5 and the measured 88.
		assertEquals(88.75f, Float.valueOf(prefs.getString("pitch90", "")), 0.01f);

		shadowOf(activity).clickMenuItem(1);
		AlertDialog dialog = AppHost.dialog(DialogInterface.BUTTON_POSITIVE, calibrate);
		// The negative button closes the dialog without calibrating.
		AppHost.click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(88.75f, Float.valueOf(prefs.getString("pitch90", "")), 0.01f);
	}
}
