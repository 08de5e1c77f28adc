/*
 * Checks saving end to end: menu 8 saving the drawn screen over a known camera frame,
 * CaptureHelper's bitmap and view-with-text saves, the toast when storage is unmounted, and a
 * failed save. Saves run on worker threads, so the helpers poll the main looper until
 * CaptureHelper.saving clears and no thread has a saver class on its stack. Saved files are found
 * through the toast text or the capturepath preference, then decoded to check their pixels.
 */
package kr.teltevex.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.sira.juli.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Saving the screen and bitmaps as PNG under external storage's sample-apps/. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
	/** The media store's part of the host: it records the files it is asked to scan. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * A thread-safe list, because the scan may be reported from a worker thread while the test
		 * thread polls it.
		 */
		static final List<String> scanned = new CopyOnWriteArrayList<String>();

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Each call's argument is taken as the scanned path.
			scanned.add(arg);
			return new Bundle();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.app());

	/** Runs the main looper, for at most 5 s, while busy holds, and once more after. */
	private static void idleWhile(BooleanSupplier busy) throws InterruptedException {
		// 200 rounds of 25 ms give the 5 s cap; idling between sleeps runs the results the worker
		// posted to the main thread.
		for (int i = 0; i < 200 && busy.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A worker may end before the loop idles once, with its result still queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the worker has ended and its result has been handled. */
	private static void awaitSave() throws InterruptedException {
		idleWhile(() -> CaptureHelper.saving || saveWorkerAlive());
		// After the wait both must be false, or the 5 s cap ran out with the save unfinished.
		assertFalse(saveWorkerAlive());
		assertFalse(CaptureHelper.saving);
	}

	private static boolean saveWorkerAlive() {
		// A thread counts as a save worker while any frame of a saver class, in any package, is on
		// its stack.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().matches(".*\\.(BitmapSaver|PngSaveTask|PngTextSaveTask)")) return true;
			}
		}
		return false;
	}

	private static Bitmap png(String path) throws Exception {
		byte[] data = Files.readAllBytes(new File(path).toPath());
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static File saved(String toastedPath) {
		// The toast holds a message line and then the path; this keeps what follows the first
		// newline and removes any " (.txt)" suffix.
		return new File(toastedPath.substring(toastedPath.indexOf('\n') + 1).replace(" (.txt)", ""));
	}

	@Test
	public void captureSavesTheScreenWithTheCameraFrame() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		// Through Preview's conversion, V 110 and U 240 give v -18 and u 112, so r is about 16, g
		// about 15 and b about 239.
		AppHost.frame(41, 110, 240); // blue
		AppHost.screen(activity);

		shadowOf(activity).clickMenuItem(8);
		awaitSave();

		String path = prefs.getString("capturepath", "");
		assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample-apps/measure_"));
		assertEquals(activity.getString(R.string.capture_done) + "\n" + path, ShadowToast.getTextOfLatestToast());
		// The scan may arrive after the save ends, so this polls for up to 2 s.
		for (int i = 0; i < 100 && !MediaProvider.scanned.contains(path); i++) Thread.sleep(20);
		assertTrue(MediaProvider.scanned.contains(path));
		Bitmap png = png(path);
		// The centre of the frame shows the camera through the overlay.
		int pixel = png.getPixel(520, 300);
		assertTrue(Color.blue(pixel) > 150 && Color.red(pixel) < 80);
	}

	@Test
	public void captureWithoutStorageSaysSo() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		shadowOf(activity).clickMenuItem(8);
		// No worker is awaited: the toast is already the latest right after the click, and
		// capturepath stays unset.
		assertEquals(activity.getString(R.string.save_unmounted), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("capturepath", ""));
	}

	@Test
	public void saveBitmapAndViewWithText() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.GREEN);
		// An 8 x 8 green bitmap; pixel (4, 4) of the decoded file shows whether the colour
		// survived.
		CaptureHelper.saveBitmap(activity, bitmap, "shot");
		awaitSave();
		File png = saved(ShadowToast.getTextOfLatestToast());
		assertEquals(Color.GREEN, png(png.getPath()).getPixel(4, 4));

		// The view must be laid out to have a size to draw.
		AppHost.screen(activity);
		View view = activity.findViewById(R.id.finder_measure);
		CaptureHelper.saveViewWithText(activity, view, "note", "5.2 m");
		awaitSave();
		File shot = saved(ShadowToast.getTextOfLatestToast());
		assertEquals(shot.getPath(), prefs.getString("capturepath", ""));
		assertTrue(png(shot.getPath()).getWidth() > 0);
		// The text file sits next to the PNG with the same name and a .txt extension; the given
		// text must follow a blank line.
		String text = new String(Files.readAllBytes(new File(shot.getPath().replace(".png", ".txt")).toPath()), StandardCharsets.UTF_8);
		assertTrue(text.endsWith("\n\n5.2 m"));
	}

	@Test
	public void failedSaveSaysSoAndItsWorkerEndsAfterTheToast() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// A recycled bitmap cannot be compressed, so this save fails.
		bitmap.recycle();
		CaptureHelper.saveBitmap(activity, bitmap, "shot");
		// The worker reports the failure to the handler first, and then shows its toast.
		idleWhile(() -> CaptureHelper.saving || ShadowToast.getTextOfLatestToast() == null);
		assertEquals(activity.getString(R.string.save_nofile), ShadowToast.getTextOfLatestToast());
		// 200 ms of real time later the worker is still alive, because its looper keeps running
		// for the toast.
		Thread.sleep(200);
		assertTrue(saveWorkerAlive());
		// Advancing the looper clock by TOAST_TIME lets the worker's delayed quit fall due, after
		// which awaitSave finds the thread gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuitLooperTask.TOAST_TIME));
		awaitSave();
	}
}
