/*
 * Toggles a banner on click. While the activity's isEnabled flag is set on API 9 or later, a click
 * adds a banner image that grows from its center over 2.5 seconds and clears the flag. Any later
 * click, or any click on older platforms, empties the banner layout and opens a store search.
 */
package kr.teltevex.measure;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sira.juli.R;

class BannerClickListener implements View.OnClickListener {
	BannerClickListener (final SmartMeasure act, final LinearLayout layout) {
		this.activity = act;
		this.bannerLayout = layout;
	}

	final SmartMeasure activity;
	private final LinearLayout bannerLayout;

	@Override
	public void onClick(View v) {
		if (activity.isEnabled && Build.VERSION.SDK_INT >= 9)
		{
			ImageView iv = new ImageView(activity);
			iv.setImageResource(R.drawable.st_banner_land);
			bannerLayout.addView(iv);
			ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(2500);
			iv.setAnimation(animation);
			animation.start();
			activity.isEnabled = false;
		} else {
			bannerLayout.removeAllViews();
			// A failure to start the activity, such as no app handling market links, is printed
			// and ignored.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Apps Inc.\""));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
