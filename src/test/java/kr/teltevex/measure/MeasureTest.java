/*
 * Tests the measuring view: raw pitch and roll from AppHost.tilt become a distance and then a
 * height. The shutter steps PitchSensor.mode through 0 for aiming, 1 for a frozen distance, 2
 * after the height button and 3 for a frozen height, and a reading that is out of range keeps or
 * resets the mode and shows a toast. Before each test the app launches on the 1280 x 720 phone and
 * the screen is drawn once. Taps then hit the fixed coordinates used below. Private readings are
 * read by reflection through AppHost.field.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sira.juli.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Distance and height readings from the sensors, the shutter, the thumbnail and the roll zero. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());
	private SmartMeasure activity;
	private MeasureView view;

	@Before
	public void start() {
		AppHost.device(true);
		activity = AppHost.launch().get();
		// This view receives the shutter key and the touches, and it holds the readings.
		view = (MeasureView) activity.findViewById(R.id.finder_measure);
		AppHost.screen(activity);
	}

	/** The tilt the app computes from a raw pitch, calibrated at 89.5. */
	private static double tilt(double pitch) {
		// Below 89.5, the tilt is scaled by 90 / 89.5, so 45 becomes 45.25. Above 89.5, the range
		// 89.5 to 180 maps onto 90 to 180, so 100 becomes 10.5 × 90 / 90.5 + 90 ≈ 100.44.
		return pitch < 89.5 ? pitch * 90 / 89.5 : (pitch - 89.5) * 90 / (180 - 89.5) + 90;
	}

	private void shutter() {
		// DPAD_CENTER acts as the shutter, and idling the main looper runs the work it posts, such
		// as toasts and the sound.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN is sent, and it is enough for these taps; the roll bar press is held
		// by idling the looper afterwards.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The height button, drawn in mode 1 on this 1280 x 720 screen. */
	private void heightButton() {
		// deviceWidth is in mm, so this is pixels per mm: 1280 / 101.6 ≈ 12.6.
		float mmPx = 1280 / SmartMeasure.deviceWidth;
		// x is 320 − 120 = 200, and y is 432 − 25.2 ≈ 406 after the int cast.
		touch(1280 / 4 - 720 / 6, (int) (720 * 3 / 5 - mmPx * 2));
	}

	private float value(String name) throws Exception {
		return (Float) AppHost.field(view, name);
	}

	@Test
	public void distanceIsHeightTimesTanOfTilt() throws Exception {
		AppHost.tilt(45, 0);
		// At 45 the distance is 1.5 × tan(45.25°) ≈ 1.513.
		assertEquals(1.5 * Math.tan(Math.toRadians(tilt(45))), value("firstValue"), 1e-3);
		AppHost.tilt(70, 0);
		assertEquals(1.5 * Math.tan(Math.toRadians(tilt(70))), value("firstValue"), 1e-3);
		AppHost.tilt(89.9, 0);
		// A pitch of 89.9 gives a tilt of about 90.4, past level with the horizon, so no distance
		// is shown and the text reads MAX.
		assertEquals("MAX", AppHost.field(view, "primaryText"));
	}

	@Test
	public void shutterFreezesTheReadingAndCropsTheFrame() throws Exception {
		AppHost.frame(81, 240, 90); // red
		AppHost.tilt(45, 0);
		float distance = value("firstValue");

		shutter();
		assertEquals(1, PitchSensor.mode);
		// The thumbnail is cut from the camera frame, so its corner pixel must be the red that was
		// fed in.
		Bitmap thumbnail = (Bitmap) AppHost.field(view, "cropBitmap");
		assertNotNull(thumbnail);
		int red = thumbnail.getPixel(0, 0);
		assertTrue(Color.red(red) > 200 && Color.green(red) < 80 && Color.blue(red) < 80);
		SoundPool sounds = (SoundPool) AppHost.field(new SoundPlayer(activity), "soundPool");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.capture));

		AppHost.tilt(60, 0);
		// Once mode is 1, tilting changes nothing; the frozen value must match exactly.
		assertEquals(distance, value("firstValue"), 0f);
		// A second tap discards the reading.
		shutter();
		assertEquals(0, PitchSensor.mode);
		assertNull(AppHost.field(view, "cropBitmap"));
	}

	@Test
	public void heightFromTheSecondReading() throws Exception {
		AppHost.tilt(45, 0);
		shutter();
		heightButton();
		assertEquals(2, PitchSensor.mode);
		AppHost.tilt(100, 0);
		shutter();
		assertEquals(3, PitchSensor.mode);
		double distance = 1.5 * Math.tan(Math.toRadians(tilt(45)));
		// The height is 1.5 + distance × tan(tilt − 90): with tilt(100) ≈ 100.44, this is 1.5 +
		// 1.513 × 0.184 ≈ 1.78.
		assertEquals(1.5 + distance * Math.tan(Math.toRadians(tilt(100) - 90)), value("secondValue"), 1e-3);
	}

	@Test
	public void readingErrorsGoBackToAiming() {
		// A roll of 20 makes the shutter refuse the reading and stay in mode 0 with the level
		// warning.
		AppHost.tilt(45, 20);
		shutter();
		assertEquals(0, PitchSensor.mode);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.nolevel1_msg)));

		// 89.9 has no finite distance, so the shutter is refused with a different message.
		AppHost.tilt(89.9, 0);
		shutter();
		assertEquals(0, PitchSensor.mode);
		assertEquals(activity.getString(R.string.nodistance_msg), ShadowToast.getTextOfLatestToast());

		AppHost.tilt(45, 0);
		shutter();
		heightButton();
		// In height mode, a pitch of 170 and a pitch of 5 are both refused, and the mode stays at
		// 2 each time.
		for (double pitch : new double[] { 170, 5 }) {
			AppHost.tilt(pitch, 0);
			shutter();
			assertEquals(2, PitchSensor.mode);
			assertEquals(activity.getString(R.string.noheight_msg), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void longPressOnTheRollBarSetsRollZero() {
		AppHost.tilt(45, 5);
		// (640, 540) lies on the roll bar, and idling 1000 ms lets the press count as long, so the
		// current roll of 5 becomes the zero.
		touch(640, 540);
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(5.0f, Float.valueOf(prefs.getString("rollzero", "")), 0.01f);

		// A roll of 40 is refused as a zero and the stored 5 is kept.
		AppHost.tilt(45, 40);
		touch(640, 540);
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(activity.getString(R.string.norollzero_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(5.0f, Float.valueOf(prefs.getString("rollzero", "")), 0.01f);
	}

	@Test
	public void silentMagnetometerStopsTheReadings() {
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		// 100 accelerometer events with no magnetometer event are enough for the app to report the
		// sensor error and unregister every listener.
		for (int i = 0; i < 100; i++)
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(AppHost.ACCELEROMETER, new float[] { 9.81f, 0f, 0f }).build());
		assertEquals(activity.getString(R.string.magnetic_sensor_error), ShadowToast.getTextOfLatestToast());
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void tapOnTheHeightsOpensHeightInput() {
		// (100, 600) hits the height figures, and the tap starts DialogHeight as a new activity.
		touch(100, 600);
		assertEquals(DialogHeight.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());
	}
}
