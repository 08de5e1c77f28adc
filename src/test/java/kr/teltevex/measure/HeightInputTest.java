/*
 * Drives the height dialog, which menu item 7 opens, and checks that saved heights change the
 * distance that the main screen shows at a 45 degree tilt. enter fills both boxes and the check
 * box, and Save or Close then decides whether the values are stored. distanceAt45 pauses and
 * resumes the main activity before it tilts. It then reads the view's firstValue, so each
 * assertion follows a save.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sira.juli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The height input screen, menu 7. */
@RunWith(RobolectricTestRunner.class)
public class HeightInputTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());


	/**
	 * h goes to the first box and upper to the second; add ticks the box that adds the second
	 * height to the first.
	 */
	private static void enter(DialogHeight dialog, String h, String upper, boolean add) {
		((EditText) dialog.findViewById(R.id.edit_height1)).setText(h);
		((EditText) dialog.findViewById(R.id.edit_height2)).setText(upper);
		((CheckBox) dialog.findViewById(R.id.check_height2)).setChecked(add);
	}

	private static float distanceAt45(ActivityController<SmartMeasure> main) throws Exception {
		// The activity goes through pause and resume before the new heights show in the reading.
		main.pause().resume();
		AppHost.tilt(45, 0);
		return (Float) AppHost.field(main.get().findViewById(R.id.finder_measure), "firstValue");
	}

	@Test
	public void savedHeightsMeasureTheNextReadings() throws Exception {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		// 45 * 90 / 89.5 is about 45.25 degrees after calibration, and its tangent is about
		// 1.0088.
		double tan = Math.tan(Math.toRadians(45 * 90 / 89.5));

		DialogHeight dialog = AppHost.open(main.get(), 7, DialogHeight.class);
		assertEquals("1.5", ((EditText) dialog.findViewById(R.id.edit_height1)).getText().toString());
		enter(dialog, "1.8", "0.5", false);
		dialog.findViewById(R.id.button_save).performClick();
		assertTrue(dialog.isFinishing());
		// With the box unticked, the 0.5 is ignored: 1.8 × 1.0088 ≈ 1.816.
		assertEquals(1.8 * tan, distanceAt45(main), 1e-3);

		// The check box adds H to h.
		dialog = AppHost.open(main.get(), 7, DialogHeight.class);
		// The comma decimal "1,2" is stored as "1.2", and ticking the box makes the measuring
		// height 1.2 + 0.5 = 1.7.
		enter(dialog, "1,2", "0.5", true);
		dialog.findViewById(R.id.button_save).performClick();
		assertEquals("1.2", prefs.getString("height1", ""));
		assertTrue(prefs.getBoolean("addheight2", false));
		assertEquals(1.7 * tan, distanceAt45(main), 1e-3);

		dialog = AppHost.open(main.get(), 7, DialogHeight.class);
		enter(dialog, "3", "1", false);
		// Close discards the typed 3 and 1, so the earlier saved values stay.
		dialog.findViewById(R.id.button_close).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals("1.2", prefs.getString("height1", ""));
		assertTrue(prefs.getBoolean("addheight2", false));
	}

	@Test
	public void emptyOrMalformedBoxes() throws Exception {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		DialogHeight dialog = AppHost.open(main.get(), 7, DialogHeight.class);
		// An empty box and the non-number "x1" are both saved as "0".
		enter(dialog, "", "x1", false);
		dialog.findViewById(R.id.button_save).performClick();
		assertEquals("0", prefs.getString("height1", ""));
		assertEquals("0", prefs.getString("height2", ""));

		// A stored height that does not parse falls back to 1.5 and 0.
		prefs.edit().putString("height1", "1.5.0").commit();
		assertEquals(1.5 * Math.tan(Math.toRadians(45 * 90 / 89.5)), distanceAt45(main), 1e-3);
		// A height string that does not parse still leaves the main activity running.
		assertFalse(main.get().isFinishing());
	}
}
