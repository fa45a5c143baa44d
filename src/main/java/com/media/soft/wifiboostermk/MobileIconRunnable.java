/*
 * Sets NetMoBiActivity's signal icon background to the mobile_network drawable; animateSignalIcon
 * posts it 3 s after starting.
 */
package com.media.soft.wifiboostermk;

class MobileIconRunnable implements Runnable {
	final NetMoBiActivity activity;

	MobileIconRunnable(NetMoBiActivity netMoBiActivity) {
		this.activity = netMoBiActivity;
	}

	@Override
	public void run() {
		this.activity.img.setBackgroundResource(R.drawable.mobile_network);
	}

}
