// Stand-in for the FlyMob SDK's interstitial, which no registry here serves. There is no ad
// network here: a load fails, and as a real load answers later on the main thread, load() posts
// that failure to each listener there. Nothing is ever loaded.
package com.flymob.sdk.common.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
		final FailResponse response = new FailResponse("no ad network for zone " + zoneId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (IFlyMobInterstitialListener listener : new ArrayList<IFlyMobInterstitialListener>(listeners)) {
					listener.failed(FlyMobInterstitial.this, response);
				}
			}
		});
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
