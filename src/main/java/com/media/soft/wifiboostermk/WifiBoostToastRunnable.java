/*
 * When run, makes MainActivity's boost button visible again and shows a short toast with the
 * wifi_tang_toc string.
 */
package com.media.soft.wifiboostermk;

import android.view.View;
import android.widget.Toast;

class WifiBoostToastRunnable implements Runnable {
	final MainActivity activity;

	WifiBoostToastRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		activity.boostButton.setVisibility(View.VISIBLE);
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.wifi_tang_toc), Toast.LENGTH_SHORT).show();
	}

}
