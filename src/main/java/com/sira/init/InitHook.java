package com.sira.init;

import android.app.Activity;

/**
 * Called once from SmartMeasure.onCreate; nothing in the app asks more of it.
 */
public final class InitHook {
	private InitHook() {
	}

	public static void attach(Activity activity) {
	}
}
