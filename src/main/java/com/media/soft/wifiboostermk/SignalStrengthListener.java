package com.media.soft.wifiboostermk;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class SignalStrengthListener extends PhoneStateListener {
	final NetMoBiActivity activity;

	SignalStrengthListener(NetMoBiActivity netMoBiActivity) {
		super();
		this.activity = netMoBiActivity;
	}

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		// GSM ASU 0 to 31 maps to -113 to -51 dBm, e.g. 15 gives -83. The unknown value 99 keeps
		// the last reading.
		if (signalStrength.getGsmSignalStrength() == 99) {
			return;
		}
		this.activity.signalStrength = signalStrength.getGsmSignalStrength();
		// ASU -> dBm
		this.activity.signalStrength = (2 * this.activity.signalStrength) - 113;
	}

}
