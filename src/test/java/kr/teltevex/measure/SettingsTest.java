/*
 * Changes values in PrefActivity, which menu item 3 opens, and brings the main activity back
 * through comeBack. It then checks what SmartMeasure reads from those values: the distance unit
 * with its height conversion, the explanation lines and the shutter sound. Preference objects are
 * changed in place, and the checks run only after the main activity has passed through stop and
 * restart.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.sira.juli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, menu 3, and what SmartMeasure does with its values. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());


	/** Leaving for the settings and coming back. */
	private static void comeBack(ActivityController<SmartMeasure> main) {
		// This replays a full return from another activity, and idling runs posted work such as
		// the unit toast.
		main.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pixels of the explanation lines' orange in the band where they are drawn. */
	private static int explanationPixels(SmartMeasure activity) {
		Bitmap screen = AppHost.screen(activity);
		// Pixels count only on an exact colour match with the resource orange.
		int orange = activity.getResources().getColor(R.color.orange_color), count = 0;
		// The band covers 100 rows × 480 columns, which is 48000 pixels.
		for (int y = 560; y < 660; y++)
			for (int x = 400; x < 880; x++)
				if (screen.getPixel(x, y) == orange) count++;
		return count;
	}

	@SuppressWarnings("deprecation")
	@Test
	public void unitChangeConvertsTheHeightsBothWays() {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		ListPreference unit = (ListPreference) AppHost.open(main.get(), 3, PrefActivity.class).findPreference("distanceunit");
		// "0" is the default unit, metres, and "1" is the other unit.
		assertEquals("0", unit.getValue());

		unit.setValue("1");
		comeBack(main);
		assertEquals(main.get().getString(R.string.pref_unit_changed), ShadowToast.getTextOfLatestToast());
		// 1.5 m divided by 0.3048 gives about 4.921 ft, so the stored height is converted along
		// with the unit.
		assertEquals(4.921f, Float.valueOf(prefs.getString("height1", "")), 0.001f);
		assertEquals(1, SmartMeasure.unitType);

		unit.setValue("0");
		comeBack(main);
		// Switching back converts 4.921 to 1.5 again.
		assertEquals(1.5f, Float.valueOf(prefs.getString("height1", "")), 0.001f);
		assertEquals(0, SmartMeasure.unitType);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void explanationsAndShutterSoundOff() throws Exception {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		assertTrue(explanationPixels(main.get()) > 0);
		PrefActivity settings = AppHost.open(main.get(), 3, PrefActivity.class);
		CheckBoxPreference explain = (CheckBoxPreference) settings.findPreference("isexplain");
		CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("isshuttersound");
		// Both settings start checked.
		assertTrue(explain.isChecked() && sound.isChecked());
		explain.setChecked(false);
		sound.setChecked(false);
		comeBack(main);

		assertFalse(SmartMeasure.isExplain);
		assertFalse(SmartMeasure.isShutterSound);
		assertEquals(0, explanationPixels(main.get()));
		AppHost.tilt(45, 0);
		// The key is sent without idling; the mode check holds without it.
		main.get().findViewById(R.id.finder_measure).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(1, PitchSensor.mode);
		SoundPool sounds = (SoundPool) AppHost.field(new SoundPlayer(main.get()), "soundPool");
		assertNotNull(sounds);
		// The pool exists, but with the sound off, capture is never played.
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.capture));
	}
}
