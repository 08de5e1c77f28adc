/*
 * Static helpers used across the app: pixel sizes from screen size, density and platform level,
 * shared number formats, date-time strings, toasts with vibration, and country, menu-key, network
 * and compass checks. The only shared mutable state is the screen wake lock. acquireWakeLock
 * creates and holds it, and releaseWakeLock frees it, so the two are meant to be called in pairs.
 */
package kr.teltevex.measure;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AppUtil {
	/**
	 * CHOICE_ONE_A and CHOICE_FIRST both equal 1, and CHOICE_TWO and CHOICE_SECOND both equal 2,
	 * so a stored value cannot tell these pairs apart.
	 */
	public static final int CHOICE_ONE_A = 1;
	public static final int CHOICE_TWO = 2;
	public static final int CHOICE_THREE = 3;
	public static final int CHOICE_FOUR = 4;
	public static final int CHOICE_FIVE = 5;
	public static final int CHOICE_SIX = 6;
	public static final int CHOICE_SEVEN = 7;
	public static final int CHOICE_EIGHT = 8;
	public static final int CHOICE_NINE = 9;
	public static final int CHOICE_TEN = 10;
	public static final int CHOICE_ELEVEN = 11;
	public static final int CHOICE_TWELVE = 12;
	public static final int CHOICE_NONE = 0;
	public static final int CHOICE_FIRST = 1;
	public static final int CHOICE_SECOND = 2;
	
	/**
	 * Only one lock exists at a time, because acquireWakeLock makes a new one only when none is
	 * held.
	 */
	private static WakeLock wakeLock;
	/**
	 * Multiplies a dp value by the display density, checking cases in order. Fast mode, or a large
	 * but not extra-large screen of at least 359 dpi, gives 90 dp. Otherwise action-bar icons are
	 * 50 dp on large screens from Ice Cream Sandwich on and 32 dp elsewhere, and other icons are
	 * 90 or 50 dp. At density 2.0 on a normal screen with actionbar true, the result is 32 times
	 * 2, so 64 px.
	 */
	public final static int getIconSize(final Context context, final boolean actionbar, final boolean fast) {
		final float SCALE = context.getResources().getDisplayMetrics().density;
		final int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		
		boolean isLargeScreen = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_LARGE) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		boolean isXLargeScreen = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		return (fast ? (int) (90.0f * SCALE)
				: (isLargeScreen && !isXLargeScreen && densityDpi >= 359) ? (int) (90.0f * SCALE)
				: (actionbar ? (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && isLargeScreen && !isXLargeScreen ? (int) (50.0f * SCALE)
						: (int) (32.0f * SCALE))
				: (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && isLargeScreen && !isXLargeScreen ? (int) (90.0f * SCALE)
						: (int) (50.0f * SCALE))));
	}

	/**
	 * Uses the same branch order as getIconSize. It gives 56 dp for the fast and large-screen
	 * cases, otherwise 40 dp with actionbar and 48 dp without, so a phone action bar at density
	 * 3.0 is 120 px.
	 */
	public final static int getToolbarHeight(final Context context, final boolean actionbar, final boolean fast) {
		final float SCALE = context.getResources().getDisplayMetrics().density;
		final int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

		boolean isLargeScreen = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_LARGE) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		boolean isXLargeScreen = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		return (fast ? (int) (56.0f * SCALE)
				: (isLargeScreen && !isXLargeScreen && densityDpi >= 359) ? (int) (56.0f * SCALE)
				: (actionbar ? (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && isLargeScreen && !isXLargeScreen ? (int) (56.0f * SCALE)
						: (int) (40.0f * SCALE))
				: (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && isLargeScreen && !isXLargeScreen ? (int) (56.0f * SCALE)
						: (int) (48.0f * SCALE))));
	}

	/**
	 * In a locale that groups with commas, 1234567 gives 1,234,567 and decimalFormat turns 1234.5
	 * into 1,234.5. The fixed formats always show one, two or three digits, so 3.14159 becomes
	 * 3.1, 3.14 and 3.142.
	 */
	public final static DecimalFormat integerFormat = new DecimalFormat("#,###");
	public final static DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
	public final static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
	public final static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	public final static DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");

	public final static String formatDateTime(Context context, long time) {
		String result;
		try {
			result = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from formatting yields a dash, so callers always get a non-null
			// string.
			result = "-";
		}
		return result;
	}

    public static void releaseWakeLock() {
		// Does nothing when no lock was made or it is already released, so repeated calls are
		// harmless.
		if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
	}

	public static void vibrateShort(final Context context) {
		try {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public final static void showToast(Context context, String message) {
		showToastAndVibrate(context, message, Toast.LENGTH_LONG);
	}

	/**
	 * Shows the toast first and then vibrates for 150 ms; a failing vibration is printed and does
	 * not affect the toast.
	 */
	public final static void showToastAndVibrate(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
		try {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public final static GregorianCalendar buildDate = new GregorianCalendar(2015, 7, 15);

	/**
	 * Repeated calls do not stack locks because a new one is made only when none is held. A
	 * SecurityException, for example without the wake lock permission, leaves no lock held.
	 */
	public final static void acquireWakeLock(Context context) {
		final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		try {
			if (wakeLock == null || !wakeLock.isHeld()) {
				wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Sample Apps");
				wakeLock.acquire();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public static int retryLimit = 5;

	/**
	 * Prefers the network country code. When it is empty, es_US maps to mx, zh_HK maps to tw, and
	 * any other locale gives its last two characters lowercased, so en_GB gives gb.
	 */
	public final static String getCountryCode(Context context) {
		String code = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
		String locale = Locale.getDefault().toString();
		if (code.length() <= 0) {
			if (locale.equals("es_US")) {
				code = "mx";
			} else if (locale.equals("zh_HK")) {
				code = "tw";
			} else {
				String str = locale.toLowerCase();
				code = str.substring(str.length() - 2, str.length());
			}
		}
		return code;
	}

	public final static String getCurrentDateTime(Context context) {
		return formatDateTime(context, System.currentTimeMillis());
	}

	/**
	 * By API level: 10 and below is true, 11 to 13 is false, and 19 and above is false. Levels 14
	 * to 18 are true only when the device reports a permanent menu key.
	 */
	@TargetApi(14)
	public static boolean isLegacyMenuDevice(Context context) {
		if (Build.VERSION.SDK_INT <= 10) return true;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) 
			return false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
			return false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
				ViewConfiguration.get(context).hasPermanentMenuKey())
			return true;
		return false;
	}

	/**
	 * Checks Wi-Fi first and mobile only when Wi-Fi is not up; a CONNECTING state also counts. A
	 * null manager or a SecurityException gives false.
	 */
	public final static boolean isNetworkConnected(Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean isWifiConn = false;
		boolean isMobileConn = false;

		try {
			if (cm == null) {
				return false;
			} else if ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
					&& ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState().equals(NetworkInfo.State.CONNECTED)) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
							.getState().equals(NetworkInfo.State.CONNECTING)))) {
				isWifiConn = true;
			} else if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
					&& ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState().equals(NetworkInfo.State.CONNECTED)) || (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
							.getState().equals(NetworkInfo.State.CONNECTING)))) {
				isMobileConn = true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return (isWifiConn || isMobileConn);
	}

	/**
	 * True below Froyo, when the compass feature is declared, or for a fixed list of model names
	 * matched exactly; otherwise false.
	 */
	public static boolean supportsCompass(Context context) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) return true;
		if (context.getPackageManager().hasSystemFeature("android.hardware.sensor.compass")) return true;
		if (Build.MODEL.equals("KFAPWA")) return true;
		if (Build.MODEL.equals("KFTHWA")) return true;
		if (Build.MODEL.equals("KFJWA")) return true;
		if (Build.MODEL.equals("GT-S7562")) return true;
		if (Build.MODEL.equals("GT-I8190")) return true;
		if (Build.MODEL.equals("GT-I9190")) return true;
		return false;
	}
}
