// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. There is
// no ad server here: a load is never filled, so isLoaded() stays false and show() has nothing to
// show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Calls no listener; the SDK reports each load.
	 */
	public void loadAd(AdRequest request) {
		System.out.println("InterstitialAd " + adUnitId + ": no ad server here, the load is not filled");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

}
