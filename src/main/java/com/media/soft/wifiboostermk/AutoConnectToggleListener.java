/*
 * Persists a switch's on/off state under key "sb_1" through ToggleStateStore each time it changes.
 * Turning it on also asks MainActivity to show a message dialog with code 1.
 */
package com.media.soft.wifiboostermk;

import android.widget.CompoundButton;

class AutoConnectToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	AutoConnectToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean z) {
		if (z) {
			ToggleStateStore.saveState(this.activity.getApplicationContext(), "sb_1", true);
			this.activity.showMessageDialog(this.activity.getResources().getString(R.string.bat_tu_dong_ket_noi), 1);
			// Returning here keeps the false write below from overwriting the true state just
			// saved.
			return;
		}
		ToggleStateStore.saveState(this.activity.getApplicationContext(), "sb_1", false);
	}

}
