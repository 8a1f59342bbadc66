/* Stand-in for the Google Mobile Ads request (no ad service here): an empty request and its builder. */
package com.google.android.gms.ads;

public final class AdRequest {
	/** The code a load reports here, where no ad network can be reached. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
