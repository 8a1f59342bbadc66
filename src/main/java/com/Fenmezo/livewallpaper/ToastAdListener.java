/*
 * Ad listener whose five callbacks (load, failure, open, close and leaving the app) have empty
 * bodies, so subclasses override only the events they need; it keeps the given context.
 */
package com.Fenmezo.livewallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context ctx) {
		mContext = ctx;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}
