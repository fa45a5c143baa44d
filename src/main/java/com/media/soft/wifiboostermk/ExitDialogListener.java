/*
 * Dialog button handler that closes MainActivity by calling finish on it, whichever button index
 * is reported.
 */
package com.media.soft.wifiboostermk;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitDialogListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}

}
