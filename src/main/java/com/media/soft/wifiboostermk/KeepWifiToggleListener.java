package com.media.soft.wifiboostermk;

import android.widget.CompoundButton;

class KeepWifiToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	KeepWifiToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Saves the toggle under "sb_2". Only switching it on shows a dialog, with code 2; switching
	 * off is saved silently.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		String str;
		if (z) {
			str = activity.getResources().getString(R.string.giu_ket_noi_wifi);
			ToggleStateStore.saveState(activity.getApplicationContext(), "sb_2", Boolean.valueOf(true));
			activity.showMessageDialog(str, 2);
			return;
		}
		ToggleStateStore.saveState(activity.getApplicationContext(), "sb_2", Boolean.valueOf(false));
	}

}
