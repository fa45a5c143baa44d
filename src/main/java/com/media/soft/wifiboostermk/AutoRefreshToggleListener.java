/*
 * Persists a switch's on/off state under key "sb_3" through ToggleStateStore on every change.
 * Switching it on also asks MainActivity for a message dialog with code 3.
 */
package com.media.soft.wifiboostermk;

import android.widget.CompoundButton;

class AutoRefreshToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	AutoRefreshToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		if (z) {
			ToggleStateStore.saveState(activity.getApplicationContext(), "sb_3", true);
			// Code 3 matches this switch's key suffix, as codes 1 and 2 do in the other toggle
			// listeners.
			activity.showMessageDialog(activity.getResources().getString(R.string.tu_dong_lam_moi), 3);
			return;
		}
		ToggleStateStore.saveState(activity.getApplicationContext(), "sb_3", false);
	}

}
