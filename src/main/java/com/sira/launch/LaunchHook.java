package com.sira.launch;

import android.app.Activity;

/**
 * Called once from SmartMeasure.onCreate; nothing in the app asks more of it.
 */
public final class LaunchHook {
	private LaunchHook() {
	}

	public static void attach(Activity activity) {
	}
}
