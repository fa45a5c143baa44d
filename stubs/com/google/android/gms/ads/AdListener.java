// Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves: the
// callbacks that this app overrides, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

}
