/*
 * Reacts to a failed ad load by hiding the layout_adam container and, unless the activity has
 * recorded a back press, calling its setupAds with true.
 */
package kr.teltevex.measure;

import android.view.View;
import android.widget.LinearLayout;

import com.sira.juli.R;

import net.daum.adam.publisher.AdView.OnAdFailedListener;
import net.daum.adam.publisher.impl.AdError;

class AdFailedListener implements OnAdFailedListener {
	AdFailedListener(SmartMeasure activity) { this.activity = activity;	}
	final SmartMeasure activity;

	@Override
	public void OnAdFailed(AdError error, String message) {
		((LinearLayout) activity.findViewById(R.id.layout_adam)).setVisibility(View.GONE);
		if (activity.backPressed == false) activity.setupAds(true);
	}

}
