package com.media.soft.wifiboostermk;

import android.view.View;

/**
 * Sweeps progress up to 100 at 30 ms per step while sweepDirection is 1, then back down at 20 ms per
 * step. Reaching 0 stops the loop, reports Wi-Fi change 1 and shows the boost button.
 */
class ProgressPulseRunnable implements Runnable {
	final MainActivity activity;

	ProgressPulseRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		if (activity.sweepDirection == 1) {
			activity.stepDelay = 30;
			activity.sweepStep++;
			activity.arcProgress.setProgress(activity.sweepStep);
			activity.updateProgressColor(activity.sweepStep);
			if (activity.sweepStep == 100) {
				activity.sweepDirection = 0;
			}
		} else {
			activity.stepDelay = 20;
			activity.sweepStep--;
			activity.arcProgress.setProgress(activity.sweepStep);
			activity.updateProgressColor(activity.sweepStep);
			if (activity.sweepStep == 0) {
				activity.sweepDirection = 1;
				activity.sweepDone = true;
			}
		}
		if (activity.sweepDone) {
			activity.sweepDone = false;
			activity.handleWifiChange(1);
			activity.boostButton.setVisibility(View.VISIBLE);
			activity.handler.removeCallbacks(activity.sweepRunnable);
			return;
		}
		activity.handler.postDelayed(activity.sweepRunnable, activity.stepDelay);
	}

}
