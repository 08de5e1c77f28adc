package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;

/** The Android host's part: a device with a compass, its sensors and a camera surface. */
final class AppHost {
	static final Sensor ACCELEROMETER = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	static final Sensor MAGNETOMETER = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

	private AppHost() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A device with a magnetometer: the compass feature and both sensors. */
	static void device(boolean magnetic) {
		shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.sensor.compass", magnetic);
		ShadowSensorManager sensors = shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ACCELEROMETER);
		if (magnetic) sensors.addSensor(MAGNETOMETER);
	}

	/** Starts SmartMeasure as the launcher intent does, with its camera surface. */
	static ActivityController<SmartMeasure> launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		ActivityController<SmartMeasure> controller = Robolectric.buildActivity(SmartMeasure.class, intent).setup();
		Preview preview = (Preview) controller.get().findViewById(com.sira.juli.R.id.preview_measure);
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		holder.emitSurfaceChanged(0, 1280, 720);
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/**
	 * Holds the landscape device with its camera tilted by degrees from straight down: enough
	 * accelerometer and magnetometer events for the angle filter to settle.
	 */
	static void tilt(double degrees, double rollDegrees) {
		double t = Math.toRadians(degrees), r = Math.toRadians(rollDegrees);
		float g = 9.81f;
		float[] gravity = { (float) (g * Math.sin(t) * Math.cos(r)), (float) (g * Math.sin(t) * Math.sin(r)), (float) (g * Math.cos(t)) };
		ShadowSensorManager sensors = shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
		for (int i = 0; i < 8; i++) {
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(ACCELEROMETER, gravity).build());
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(MAGNETOMETER, new float[] { 0f, 20f, -40f }).build());
		}
	}

	/** Feeds the camera a uniform NV21 preview frame of the given luma and chroma. */
	static void frame(int luma, int v, int u) {
		Camera.Size size = Preview.camera.getParameters().getPreviewSize();
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, 0, size.width * size.height, (byte) luma);
		for (int i = size.width * size.height; i < frame.length; i += 2) {
			frame[i] = (byte) v;
			frame[i + 1] = (byte) u;
		}
		shadowOf(Preview.camera).invokePreviewCallback(frame);
	}

	/** Starts the screen of a menu item from SmartMeasure, as the intent it sent asks. */
	static <T extends Activity> T open(Activity main, int item, Class<T> screen) {
		shadowOf(main).clickMenuItem(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen as drawn, 1280 x 720 px; drawing also lays out MeasureView. */
	static Bitmap screen(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 1280, 720);
		Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The shown dialog with a button of the given text, or null. */
	static AlertDialog dialog(int which, String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			Button button = ((AlertDialog) dialog).getButton(which);
			if (dialog.isShowing() && button != null && button.getText().toString().equals(text)) return (AlertDialog) dialog;
		}
		return null;
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
