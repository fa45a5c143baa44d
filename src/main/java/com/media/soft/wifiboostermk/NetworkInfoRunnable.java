package com.media.soft.wifiboostermk;

class NetworkInfoRunnable implements Runnable {
	final NetMoBiActivity activity;

	NetworkInfoRunnable(NetMoBiActivity netMoBiActivity) {
		this.activity = netMoBiActivity;
	}

	@Override
	public void run() {
		System.out.println("Run");
		this.activity.updateNetworkInfo();
		// The second run stops the poll, so only two updates happen, 2 s apart.
		if (this.activity.pollRepeated == 1) {
			this.activity.mHandler.removeCallbacks(this.activity.pollRunnable);
			return;
		}
		this.activity.pollRepeated = 1;
		this.activity.mHandler.postDelayed(this.activity.pollRunnable, 2000);
	}

}
