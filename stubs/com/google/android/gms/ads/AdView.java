/* Stand-in for the Google Mobile Ads banner (no ad network here): an empty frame that takes no room, whose load always fails. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.failLater(() -> mAdListener);
	}

	public void destroy() {
		mAdListener = null;
	}
}
