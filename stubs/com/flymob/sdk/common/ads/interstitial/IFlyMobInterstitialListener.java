// Stand-in for the FlyMob SDK's interstitial listener, which no registry here serves.
package com.flymob.sdk.common.ads.interstitial;

import com.flymob.sdk.common.ads.FailResponse;

public interface IFlyMobInterstitialListener {

	void loaded(FlyMobInterstitial ad);

	void failed(FlyMobInterstitial ad, FailResponse response);

	void shown(FlyMobInterstitial ad);

	void clicked(FlyMobInterstitial ad);

	void closed(FlyMobInterstitial ad);

	void expired(FlyMobInterstitial ad);

}
