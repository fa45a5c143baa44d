package com.media.soft.wifiboostermk;

import android.content.DialogInterface;

/**
 * Empty handler; the button only dismisses the dialog.
 */
class NoopDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	NoopDialogListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}

}
