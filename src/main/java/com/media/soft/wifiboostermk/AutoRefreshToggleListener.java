package com.media.soft.wifiboostermk;

import android.widget.CompoundButton;

/**
 * Saves the toggle under "sb_3". Only switching it on shows a message dialog, with code 3;
 * switching off saves silently.
 */
class AutoRefreshToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	AutoRefreshToggleListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		String str;
		if (z) {
			str = activity.getResources().getString(R.string.tu_dong_lam_moi);
			ToggleStateStore.saveState(activity.getApplicationContext(), "sb_3", Boolean.valueOf(true));
			activity.showMessageDialog(str, 3);
			return;
		}
		ToggleStateStore.saveState(activity.getApplicationContext(), "sb_3", Boolean.valueOf(false));
	}

}
