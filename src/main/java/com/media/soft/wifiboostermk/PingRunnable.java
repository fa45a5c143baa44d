package com.media.soft.wifiboostermk;

class PingRunnable implements Runnable {

	final PingWifiActivity activity;

	PingRunnable(PingWifiActivity pingWifiActivity) {
		this.activity = pingWifiActivity;
	}

	@Override
	public void run() {
		activity.recordPing();
		// Reposts itself every 3 s; onDestroy removes it.
		activity.mHandler.postDelayed(activity.pingRunnable, 3000);
	}

}
