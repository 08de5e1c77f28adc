package kr.teltevex.measure;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Surface;

/**
 * Measures the device once, on the first launch. SmartMeasure stores what it returns.
 */
class DeviceProbe {
	private final Activity activity;

	DeviceProbe(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The physical length of the screen's long side in mm, e.g. 1280 px at 320 dpi gives 101.6.
	 * Without a known density it is -1.
	 */
	float getDeviceWidth() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		if (dm.xdpi <= 0 || dm.ydpi <= 0) return -1.0f;
		return Math.max(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi) * 25.4f;
	}

	/**
	 * Before any calibration the vertical pitch is 89.5, as in PitchSensor.
	 */
	float getPitch90() {
		return 89.5f;
	}

	/**
	 * True for a device whose natural orientation is landscape (tablets): landscape at rotation 0
	 * or 180, or portrait at rotation 90 or 270.
	 */
	boolean isSensor30() {
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		boolean turned = (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);
		return landscape != turned;
	}

	boolean hasMagneticSensor() {
		return AppUtil.supportsCompass(activity);
	}
}
