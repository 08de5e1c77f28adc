package startup.hook;

import android.app.Activity;

/**
 * Called once from SmartMeasure.onCreate; nothing in the app asks more of it.
 */
public final class StartupHook {
	private StartupHook() {
	}

	public static void attach(Activity activity) {
	}
}
