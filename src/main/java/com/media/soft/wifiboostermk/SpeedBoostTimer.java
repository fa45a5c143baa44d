/*
 * Drives NetMoBiActivity's gauge through a 5 s countdown that ticks each second. The first tick
 * pins the gauge at 100 and later ticks pick random targets. When it finishes, it shows a toast
 * with a random percentage, hides the gauge and animates the signal icon.
 */
package com.media.soft.wifiboostermk;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

class SpeedBoostTimer extends CountDownTimer{
	final NetMoBiActivity activity;
	SpeedBoostTimer(NetMoBiActivity netMoBiActivity,long millisInFuture,long countDownInterval) {
		super(millisInFuture,countDownInterval);
		this.activity = netMoBiActivity;
	}

	@Override
	public void onFinish() {
		// The percentage is 5 to 20 inclusive, since nextInt(16) gives 0 to 15.
		Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.da_tang_toc_mang) + (this.activity.rng.nextInt(16) + 5) + "%", Toast.LENGTH_LONG).show();
		this.activity.mGauge.setVisibility(View.INVISIBLE);
		this.activity.animateSignalIcon();
	}

	@Override
	public void onTick(long j) {
		if (this.activity.mPhase == 0) {
			this.activity.mGauge.setTargetValue(100.0f);
			this.activity.mPhase = 1;
			return;
		}
		// nextInt(71) returns 0 to 70, so the target ranges from 30 to 100 inclusive.
		this.activity.mGauge.setTargetValue(this.activity.rng.nextInt(71) + 30);
	}

}
