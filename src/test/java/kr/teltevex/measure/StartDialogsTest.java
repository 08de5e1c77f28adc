/*
 * Checks the dialogs that a launch can bring up and the dialogs and links behind the help, about
 * and pro menu items. Launch dialogs include the visit dialog, the rate dialog driven by the
 * smartcount launch counter, the dialog for a device without a magnetometer and a notice shown at
 * each start. AppHost.dialog finds a dialog by the label on a given button, so the same rate_later
 * text tells the notice (negative button) from the rate dialog (neutral button). Outcomes are read
 * from the preferences and from the intents the activity starts.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sira.juli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The dialogs of the start, the expiry notice, and the help, about and pro items of the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());

	private static String text(int id) {
		return AppHost.app().getString(id);
	}

	@Test
	public void visitDialogNoShowIsStored() {
		AppHost.device(true);
		AppHost.launch();
		// The visit dialog is the one whose negative button says noshow_msg.
		AlertDialog visit = AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.noshow_msg));
		assertNotNull(visit);
		AppHost.click(visit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prefs.getBoolean("visitmeasure", true));

		AppHost.launch();
		// With visitmeasure stored as false, the next launch shows no visit dialog.
		assertNull(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.noshow_msg)));
	}

	@Test
	public void commentDialogAtTheSixthStart() {
		AppHost.device(true);
		// With the count at 4, the next launch is the fifth, and no rate dialog appears on it.
		prefs.edit().putInt("smartcount", 4).commit();
		AppHost.launch();
		assertNull(AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.rate_later)));

		// Later changes nothing; the count skips the shown dialog, 6 is stored as 7.
		AppHost.launch();
		// The sixth start shows the rate dialog; Later keeps smartcomment true, and the count
		// becomes 7.
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.rate_later)), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(prefs.getBoolean("smartcomment", true));
		assertEquals(7, prefs.getInt("smartcount", 0));

		// A count of 8 brings the dialog up again on the next launch.
		prefs.edit().putInt("smartcount", 8).commit();
		SmartMeasure activity = AppHost.launch().get();
		// The positive button opens the store page and stops further prompts.
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.rate_later)), DialogInterface.BUTTON_POSITIVE);
		assertFalse(prefs.getBoolean("smartcomment", true));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.sira.juli", store.getDataString());
	}

	@Test
	public void commentDialogNeverIsStored() {
		AppHost.device(true);
		// At a count of 11 the dialog shows, and its Never button stores smartcomment false.
		prefs.edit().putInt("smartcount", 11).commit();
		AppHost.launch();
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.rate_never)), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prefs.getBoolean("smartcomment", true));

		prefs.edit().putInt("smartcount", 14).commit();
		AppHost.launch();
		// With smartcomment false, a count of 14 brings no dialog.
		assertNull(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.rate_never)));
	}

	@Test
	public void deviceWithoutMagnetometerGetsTheNoMagneticDialog() {
		// Without a magnetometer, the exit dialog shows and the visit dialog does not.
		AppHost.device(false);
		AppHost.launch();
		assertFalse(prefs.getBoolean("ismagnetic", true));
		assertNotNull(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.menu_exit)));
		assertNull(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.noshow_msg)));
	}

	@Test
	public void expiryNoticeShowsOnEveryStart() {
		AppHost.device(true);
		// The notice comes back on each of the two launches, and its negative button only
		// dismisses it, starting nothing.
		for (int start = 0; start < 2; start++) {
			SmartMeasure activity = AppHost.launch().get();
			AlertDialog expiry = AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.rate_later));
			assertNotNull(expiry);
			AppHost.click(expiry, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(expiry.isShowing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		SmartMeasure activity = AppHost.launch().get();
		// The notice's positive button opens the store page for the app's package.
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_NEGATIVE, text(R.string.rate_later)), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.sira.juli", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpDialogAndItsLinks() {
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		ShadowActivity shadow = shadowOf(activity);
		// Item 2 is help; its neutral button opens the video link and its negative button opens
		// the home page.
		shadow.clickMenuItem(2);
		AlertDialog help = AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, "Youtube");
		AppHost.click(help, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("vnd.youtube:" + text(R.string.my_youtube_measure), shadow.getNextStartedActivity().getDataString());
		AppHost.click(help, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(text(R.string.my_homepage_measure), shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutDialogFromMenuAndHome() {
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		ShadowActivity shadow = shadowOf(activity);
		// Item 4 is about; its neutral button searches the publisher in the store, and its
		// negative button sends an email whose subject begins with the bracketed version.
		shadow.clickMenuItem(4);
		AlertDialog about = AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.more_apps));
		AppHost.click(about, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://search?q=pub:\"Sample Apps Inc.\"", shadow.getNextStartedActivity().getDataString());
		AppHost.click(about, DialogInterface.BUTTON_NEGATIVE);
		Intent email = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("[" + text(R.string.app_measure_ver) + "] "));
		// The dialog is dismissed so that the next lookup can only find the one opened by the home
		// button.
		about.dismiss();

		shadow.clickMenuItem(android.R.id.home);
		assertNotNull(AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.more_apps)));
	}

	@Test
	public void getProOpensTheProLink() {
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		// Item 5 opens the pro link.
		shadowOf(activity).clickMenuItem(5);
		assertEquals(text(R.string.app_measure_pro), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void storeLinksWithoutAStoreKeepTheAppRunning() {
		AppHost.device(true);
		// With activity checking on, Robolectric throws ActivityNotFoundException for intents that
		// no activity handles, as on a device without a store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		prefs.edit().putInt("smartcount", 8).commit();
		SmartMeasure activity = AppHost.launch().get();
		// The store could not open, so smartcomment stays true.
		AppHost.click(AppHost.dialog(DialogInterface.BUTTON_NEUTRAL, text(R.string.rate_later)), DialogInterface.BUTTON_POSITIVE);
		// The store never opened, so the rate dialog comes again.
		assertTrue(prefs.getBoolean("smartcomment", true));

		shadowOf(activity).clickMenuItem(5);
		// The pro link also fails, no started intent is recorded, and the test goes on, so the app
		// has not crashed.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
