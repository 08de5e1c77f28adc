package com.sira.setup;

import android.app.Activity;

/**
 * Called once from SmartMeasure.onCreate; nothing in the app asks more of it.
 */
public final class SetupHook {
	private SetupHook() {
	}

	public static void attach(Activity activity) {
	}
}
