/*
 * Each time MainActivity's AdMob interstitial is closed, starts loading a new ad into it with a
 * plain request.
 */
package com.media.soft.wifiboostermk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ReloadAdListener extends AdListener {
	final MainActivity activity;

	ReloadAdListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		activity.admobInterstitial.loadAd(new AdRequest.Builder().build());
	}

}
