package com.media.soft.wifiboostermk;

import android.widget.Toast;

class WifiBoostToastRunnable implements Runnable {
	final MainActivity activity;

	WifiBoostToastRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		// 0 is View.VISIBLE. The toast duration 0 is Toast.LENGTH_SHORT.
		activity.boostButton.setVisibility(0);
		Toast.makeText(activity.getApplicationContext(), new StringBuilder().append("")
				.append(activity.getResources().getString(R.string.wifi_tang_toc)).toString(), 0).show();
	}

}
