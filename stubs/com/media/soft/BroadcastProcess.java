// Stand-in for the maker's banner-ad helper, which is not part of this project: there is no ad
// service here, so the banner's place stays empty.
package com.media.soft;

import android.app.Activity;
import android.view.View;

public class BroadcastProcess {

	public static void showAds(Activity activity, View container, String placementId) {
		System.out.println("BroadcastProcess: no ad service here, banner " + placementId + " not shown");
	}

}
