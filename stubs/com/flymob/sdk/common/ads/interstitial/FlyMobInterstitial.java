// Stand-in for the FlyMob SDK's interstitial, which no registry here serves. There is no ad
// network here: load() tells each listener that it failed, and nothing is ever loaded.
package com.flymob.sdk.common.ads.interstitial;

import android.content.Context;

import com.flymob.sdk.common.ads.FailResponse;

import java.util.ArrayList;
import java.util.List;

public class FlyMobInterstitial {

	private final int zoneId;
	private final List<IFlyMobInterstitialListener> listeners = new ArrayList<IFlyMobInterstitialListener>();

	public FlyMobInterstitial(Context context, int zoneId) {
		this.zoneId = zoneId;
	}

	public void addListener(IFlyMobInterstitialListener listener) {
		listeners.add(listener);
	}

	public void load() {
		FailResponse response = new FailResponse("no ad network for zone " + zoneId);
		for (IFlyMobInterstitialListener listener : new ArrayList<IFlyMobInterstitialListener>(listeners)) {
			listener.failed(this, response);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void onDestroy() {
		listeners.clear();
	}

}
