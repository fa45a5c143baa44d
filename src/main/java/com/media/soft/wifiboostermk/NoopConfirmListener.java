package com.media.soft.wifiboostermk;

import android.content.DialogInterface;

class NoopConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	NoopConfirmListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Empty handler; the button only dismisses the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}

}
