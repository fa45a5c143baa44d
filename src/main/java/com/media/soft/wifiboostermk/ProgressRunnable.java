package com.media.soft.wifiboostermk;

/**
 * Advances the arc by one step per run, waiting stepDelay ms as computed for that step. After
 * step 101 it resets to 0 and starts the slide animation.
 */
class ProgressRunnable implements Runnable {
	final MainActivity activity;

	ProgressRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		activity.boostStep++;
		activity.arcProgress.setProgress(activity.boostStep);
		activity.computeStepDelay(activity.boostStep);
		activity.updateProgressColor(activity.boostStep);
		if (activity.boostStep <= 100) {
			activity.handler.postDelayed(activity.boostRunnable, activity.stepDelay);
		} else {
			activity.boostStep = 0;
			activity.handler.removeCallbacks(activity.boostRunnable);
			activity.startSlideAnimation();
		}
	}

}
