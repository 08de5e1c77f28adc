package kr.teltevex.measure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.sira.juli.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does and writes a picture of its screen to
 * target/smartmeasure.png: `mvn -B -ntp test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		AppHost.device(true);
		SmartMeasure activity = AppHost.launch().get();
		AppHost.tilt(45, 0);

		assertNotNull(activity.findViewById(R.id.finder_measure));
		assertNotNull(activity.findViewById(R.id.preview_measure));
		assertNotNull(activity.findViewById(R.id.st_bottom));
		// The action bar holds the items of onCreateOptionsMenu.
		ArrayList<View> items = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(items, activity.getString(R.string.calibration_manual), View.FIND_VIEWS_WITH_TEXT);
		assertFalse(items.isEmpty());

		Bitmap bitmap = AppHost.screen(activity);
		File png = new File("target/smartmeasure.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(png.length() > 0);
	}
}
