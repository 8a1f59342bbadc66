/* Stand-in for the Google Mobile Ads request (no ad service here): an empty request and its builder. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest {
	/** The code a load reports here, where no ad network can be reached. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	/**
	 * Like a real load, the answer comes later on the main thread, so a listener set after the
	 * load hears it; here it is always a failure.
	 */
	static void failLater(Supplier<AdListener> listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener.get() != null)
				listener.get().onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		});
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
