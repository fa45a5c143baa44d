/*
 * Dialog button handler that, on any click, passes MainActivity's current dialogResultCode to its
 * uncheckToggle method and ignores which button index was pressed.
 */
package com.media.soft.wifiboostermk;

import android.content.DialogInterface;

class ApplyMobileDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ApplyMobileDialogListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.uncheckToggle(activity.dialogResultCode);
	}

}
