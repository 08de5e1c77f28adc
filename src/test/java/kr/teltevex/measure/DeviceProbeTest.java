/*
 * Checks what the app stores in the default shared preferences on its first launch: the screen
 * width in millimetres, the pitch calibration, the sensor flags and the default height. It also
 * checks that a second launch keeps values edited since then. Each test prepares a device with
 * AppHost.device, launches, and then reads the preferences directly.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

/** The first-launch measurement of the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProbeTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());

	@Test
	public void firstStartStoresTheProbeOnce() {
		AppHost.device(true);
		AppHost.launch();
		// 1280 px at 320 dpi: 4 inches, 101.6 mm.
		assertEquals(101.6f, Float.valueOf(prefs.getString("devicewidth", "0")), 0.1f);
		// 89.5 is the calibrated pitch that the other tests divide by when they turn a raw pitch
		// into a tilt.
		assertEquals("89.5", prefs.getString("pitch90", ""));
		// This is false on this portrait phone and true on the landscape tablet of the next test.
		assertFalse(prefs.getBoolean("issensor30", true));
		assertTrue(prefs.getBoolean("ismagnetic", false));
		assertEquals("1.5", prefs.getString("height1", "1.5"));

		// commit writes synchronously, so the relaunch below sees these edits before it checks
		// whether a probe is needed.
		prefs.edit().putString("pitch90", "88.0").putBoolean("ismagnetic", false).commit();
		AppHost.launch();
		assertEquals("88.0", prefs.getString("pitch90", ""));
		assertFalse(prefs.getBoolean("ismagnetic", true));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void wideLandscapeDeviceIsATabletWithTallerDefault() {
		AppHost.device(true);
		// The landscape qualifiers with rotation 0 make landscape the natural orientation, so the
		// 1280 px side is the width.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
		AppHost.launch();
		// 1280 px at 160 dpi: 8 inches, 203.2 mm; landscape at rotation 0 is its natural side.
		assertEquals(203.2f, Float.valueOf(prefs.getString("devicewidth", "0")), 0.1f);
		assertTrue(prefs.getBoolean("issensor30", false));
		// The tablet gets 1.6 as its default height, against 1.5 on the phone.
		assertEquals("1.6", prefs.getString("height1", ""));
	}
}
