// Stand-in for the AdAM banner view. No ad server is here, so once a listener is set the view
// reports a failure to it, as the real view does when no ad comes.
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends View {
	public enum AnimationType { FLIP_HORIZONTAL }

	public interface OnAdFailedListener {
		void OnAdFailed(AdError error, String message);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAdFailedListener(final OnAdFailedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.OnAdFailed(AdError.AD_DOWNLOAD_ERROR_NOAD, "no ad server");
			}
		});
	}

	public void setAnimationType(AnimationType animationType) {
	}

	public void destroy() {
	}
}
