/*
 * Saves the on/off state of a switch under key "sb_2" through ToggleStateStore on each change.
 * When it turns on, MainActivity is also asked to show a message dialog with code 2.
 */
package com.media.soft.wifiboostermk;

import android.widget.CompoundButton;

class KeepWifiToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	KeepWifiToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		if (z) {
			ToggleStateStore.saveState(activity.getApplicationContext(), "sb_2", true);
			activity.showMessageDialog(activity.getResources().getString(R.string.giu_ket_noi_wifi), 2);
			return;
		}
		ToggleStateStore.saveState(activity.getApplicationContext(), "sb_2", false);
	}

}
