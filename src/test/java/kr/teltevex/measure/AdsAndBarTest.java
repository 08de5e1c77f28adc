/*
 * Launches SmartMeasure under Robolectric and checks which ad slot shows inside and outside Korea,
 * and the bottom banner when no network is up. It also checks that menu item 9 hides the action
 * bar, that the menu key or a corner touch brings it back, and that it stays hidden across a
 * restart through the isbaropened preference.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.sira.juli.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The ad slots, the offline banner and hiding the action bar. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBarTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());

	@Test
	public void bannerOutsideKorea() {
		// The sensors and the compass feature are set up before launch, so they exist when the
		// activity starts.
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		LinearLayout admob = (LinearLayout) activity.findViewById(R.id.layout_adview);
		assertEquals(View.VISIBLE, admob.getVisibility());
		assertTrue(admob.getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, activity.findViewById(R.id.layout_adam).getVisibility());
	}

	@Test
	public void koreanAdFailureFallsBackToTheBanner() {
		// A network country of "kr" selects the Korean slot; the checks expect that slot hidden
		// and the AdView banner shown in its place.
		shadowOf((TelephonyManager) AppHost.app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("kr");
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		assertEquals(View.GONE, activity.findViewById(R.id.layout_adam).getVisibility());
		LinearLayout admob = (LinearLayout) activity.findViewById(R.id.layout_adview);
		assertEquals(View.VISIBLE, admob.getVisibility());
		assertTrue(admob.getChildAt(0) instanceof AdView);
	}

	@Test
	public void offlineBannerGrowsThenOpensTheStore() {
		ConnectivityManager connectivity = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null info for both Wi-Fi and mobile makes the device look offline.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		LinearLayout bottom = (LinearLayout) activity.findViewById(R.id.st_bottom);
		// The child count before the click is the index that the new ImageView takes.
		int children = bottom.getChildCount();
		bottom.performClick();
		assertTrue(bottom.getChildAt(children) instanceof ImageView);
		bottom.performClick();
		// The second click empties the bar and starts the same publisher search as
		// MoreAppsListener.
		assertEquals(0, bottom.getChildCount());
		assertEquals("market://search?q=pub:\"Sample Apps Inc.\"", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void actionBarHidesAndComesBack() {
		AppHost.device(true);
		ActivityController<SmartMeasure> main = AppHost.launch();
		SmartMeasure activity = main.get();
		shadowOf(activity).clickMenuItem(9);
		assertFalse(activity.getSupportActionBar().isShowing());
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Runs the main looper's tasks that fall due within a second, so a posted or delayed show
		// has run before the check.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(activity.getSupportActionBar().isShowing());

		shadowOf(activity).clickMenuItem(9);
		AppHost.screen(activity);
		long now = SystemClock.uptimeMillis();
		// The screen was laid out at 1280 x 720 just before, so x 1275, y 5 lands near the top
		// right.
		activity.findViewById(R.id.finder_measure).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1275, 5, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(activity.getSupportActionBar().isShowing());

		shadowOf(activity).clickMenuItem(9);
		// Destroying the activity stores the bar state; reading with a default of true makes a
		// missing key fail.
		main.pause().stop().destroy();
		assertFalse(prefs.getBoolean("isbaropened", true));
		// A fresh launch reads isbaropened and starts with the bar hidden.
		assertFalse(AppHost.launch().get().getSupportActionBar().isShowing());
	}
}
