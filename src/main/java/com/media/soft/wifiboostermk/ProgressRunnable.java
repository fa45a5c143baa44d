package com.media.soft.wifiboostermk;

/**
 * Advances the arc by one step per run, waiting boostLevel ms as computed for that step. After
 * step 101 it resets to 0 and starts the slide animation.
 */
class ProgressRunnable implements Runnable {
	final MainActivity activity;

	ProgressRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		activity.pendingStep++;
		activity.arcProgress.setProgress(activity.pendingStep);
		activity.computeBoostLevel(activity.pendingStep);
		activity.updateProgressColor(activity.pendingStep);
		if (activity.pendingStep <= 100) {
			activity.handler.postDelayed(activity.boostRunnable, activity.boostLevel);
		} else {
			activity.pendingStep = 0;
			activity.handler.removeCallbacks(activity.boostRunnable);
			activity.startSlideAnimation();
		}
	}

}
