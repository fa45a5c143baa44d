/*
 * Checks NetMoBiActivity against Robolectric's shadowed ConnectivityManager and TelephonyManager.
 * Each test sets the mobile network's state before the activity is built, since the assertions
 * right after setup already depend on it; timed steps then advance only as the paused main looper
 * is idled.
 */
package com.media.soft.wifiboostermk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetMoBiActivityTest {

	private static void setMobileState(NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Registers an available mobile NetworkInfo in the given state, with subtype 0 and no
		// detailed state.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				null, ConnectivityManager.TYPE_MOBILE, 0, true, state));
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int iconOf(NetMoBiActivity activity) {
		// Reads back the drawable resource id the icon's background was created from, to tell
		// which icon is shown.
		return shadowOf(activity.img.getBackground()).getCreatedFromResId();
	}

	@Test
	public void connectedSpeedUpRunsTheGaugeThenToastsAndShowsTheIcon() {
		setMobileState(NetworkInfo.State.CONNECTED);
		NetMoBiActivity activity = Robolectric.setupActivity(NetMoBiActivity.class);
		assertEquals(View.VISIBLE, activity.rotateLoading.getVisibility());
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
		idle(1000);
		assertEquals(1, activity.mPhase);
		idle(4500);
		// The pattern accepts whole percentages from 5 to 20 only.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("Network sped up by ([5-9]|1[0-9]|20)%"));
		assertEquals(View.INVISIBLE, activity.mGauge.getVisibility());
		assertEquals(View.VISIBLE, activity.img.getVisibility());
		// By 8.5 s in all the icon must be the connected one.
		idle(3000);
		assertEquals(R.drawable.mobile_network, iconOf(activity));
	}

	@Test
	public void onlyConnectedCountsSoConnectingShowsNoNetwork() {
		setMobileState(NetworkInfo.State.CONNECTING);
		NetMoBiActivity activity = Robolectric.setupActivity(NetMoBiActivity.class);
		assertEquals(View.INVISIBLE, activity.mGauge.getVisibility());
		assertEquals(View.INVISIBLE, activity.rotateLoading.getVisibility());
		assertEquals(View.VISIBLE, activity.img.getVisibility());
		assertEquals(R.drawable.mobile_notnetwork, iconOf(activity));
		// Six seconds covers the time by which a connected run has toasted, so no toast means no
		// run started.
		idle(6000);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutAMobileRadioTheScreenShowsNoNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mapping TYPE_MOBILE to null checks the screen's handling of a device with no mobile
		// network info.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		NetMoBiActivity activity = Robolectric.setupActivity(NetMoBiActivity.class);
		assertEquals(R.drawable.mobile_notnetwork, iconOf(activity));
		assertEquals("Signal strength: 0\nMobile data: Off", activity.mbi.getText().toString());
	}

	@Test
	public void infoShowsOperatorAndSignalInDbmAndPollsTwice() {
		setMobileState(NetworkInfo.State.DISCONNECTED);
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setNetworkOperatorName("Operator One");
		NetMoBiActivity activity = Robolectric.setupActivity(NetMoBiActivity.class);
		assertEquals("Operator One", activity.info.getText().toString());
		assertEquals("Signal strength: 0\nMobile data: Off", activity.mbi.getText().toString());
		// getListener returns the listener the activity registered with the TelephonyManager, so
		// calling it feeds the screen a signal update.
		shadowOf(tm).getListener().onSignalStrengthsChanged(gsmAsu(15));
		idle(2000);
		// -83 is 2 × 15 − 113, the GSM conversion from ASU to dBm; 31 gives −51.
		assertEquals("Signal strength: -83\nMobile data: Off", activity.mbi.getText().toString());
		shadowOf(tm).getListener().onSignalStrengthsChanged(gsmAsu(31));
		idle(4000);
		// After the second update the field holds -51 while the text still reads -83, so the text
		// is expected to have stopped refreshing.
		assertEquals("Signal strength: -83\nMobile data: Off", activity.mbi.getText().toString());
		assertEquals(-51, activity.signalStrength);
	}

	private static SignalStrength gsmAsu(final int asu) {
		// Only the GSM reading is overridden; other readings keep SignalStrength's own values.
		return new SignalStrength() {
			@Override
			public int getGsmSignalStrength() {
				return asu;
			}
		};
	}

}
