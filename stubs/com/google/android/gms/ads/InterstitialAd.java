/* Stand-in for the Google Mobile Ads interstitial (no ad network here): it never loads, so it is never shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.failLater(() -> mAdListener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
