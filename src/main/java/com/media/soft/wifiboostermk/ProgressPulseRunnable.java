package com.media.soft.wifiboostermk;

/**
 * Sweeps progress up to 100 at 30 ms per step while refreshCount is 1, then back down at 20 ms per
 * step. Reaching 0 stops the loop, reports Wi-Fi change 1 and shows the boost button.
 */
class ProgressPulseRunnable implements Runnable {
	final MainActivity activity;

	ProgressPulseRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		if (activity.refreshCount == 1) {
			activity.boostLevel = 30;
			activity.retryCount++;
			activity.arcProgress.setProgress(activity.retryCount);
			activity.updateProgressColor(activity.retryCount);
			if (activity.retryCount == 100) {
				activity.refreshCount = 0;
			}
		} else {
			activity.boostLevel = 20;
			activity.retryCount--;
			activity.arcProgress.setProgress(activity.retryCount);
			activity.updateProgressColor(activity.retryCount);
			if (activity.retryCount == 0) {
				activity.refreshCount = 1;
				activity.pendingFlag = true;
			}
		}
		if (activity.pendingFlag) {
			activity.pendingFlag = false;
			activity.handleWifiChange(1);
			activity.boostButton.setVisibility(0);
			activity.handler.removeCallbacks(activity.refreshRunnable);
			return;
		}
		activity.handler.postDelayed(activity.refreshRunnable, activity.boostLevel);
	}

}
