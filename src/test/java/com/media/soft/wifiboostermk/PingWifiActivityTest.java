/*
 * Checks PingWifiActivity's repeated pings against Robolectric's shadowed ConnectivityManager,
 * whose Wi-Fi state a test switches between pings. Pings advance as the paused main looper is
 * idled, and the log, counters, icon and info text are read from the activity's package-visible
 * fields.
 */
package com.media.soft.wifiboostermk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PingWifiActivityTest {

	private static void setWifiState(NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Registers an available Wi-Fi NetworkInfo in the given state.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				null, ConnectivityManager.TYPE_WIFI, 0, true, state));
	}

	/** Waits for the next ping, at least a second later so that its timestamp differs. */
	private static void nextPing() throws InterruptedException {
		Thread.sleep(1000);
		// Sleeping advances the wall clock, which idling the looper does not; the 3 s idle then
		// lets the next ping run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
	}

	@Test
	public void upDownDownUpLogsSuccessFailSuccessNewestFirst() throws InterruptedException {
		setWifiState(NetworkInfo.State.CONNECTED);
		PingWifiActivity activity = Robolectric.setupActivity(PingWifiActivity.class);
		setWifiState(NetworkInfo.State.DISCONNECTED);
		nextPing();
		assertEquals("Wifi Disconnect", activity.tvInfo.getText().toString());
		// The icon is identified by the resource id its background drawable was created from.
		assertEquals(R.drawable.wifi_not, shadowOf(activity.img.getBackground()).getCreatedFromResId());
		nextPing();
		setWifiState(NetworkInfo.State.CONNECTED);
		nextPing();
		// Wi-Fi stays down across two waits, yet the log is expected to hold three entries with
		// one fail, newest at position 0.
		assertEquals(3, activity.lv.getCount());
		assertTrue(((String) activity.lv.getItemAtPosition(0)).endsWith(" ==> Ping Successfull !"));
		assertTrue(((String) activity.lv.getItemAtPosition(1)).endsWith(" ==> Ping Fail !"));
		assertTrue(((String) activity.lv.getItemAtPosition(2)).endsWith(" ==> Ping Successfull !"));
		assertEquals("\n Ping Successfull: 2\n Ping Fail: 1", activity.tvPingCount.getText().toString());
		assertEquals(R.drawable.wifi_connect, shadowOf(activity.img.getBackground()).getCreatedFromResId());
	}

	@Test
	public void completedConnectionShowsItsSsid() {
		setWifiState(NetworkInfo.State.CONNECTED);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// The expected text carries quotes because WifiInfo reports a readable SSID wrapped in
		// them.
		shadowOf(info).setSSID("HomeNet");
		// COMPLETED marks the association as finished, the case in which the screen is expected to
		// show the SSID.
		shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setConnectionInfo(info);
		PingWifiActivity activity = Robolectric.setupActivity(PingWifiActivity.class);
		assertEquals(" SSID: \"HomeNet\"", activity.tvInfo.getText().toString());
	}

	@Test
	public void leavingTheScreenStopsThePings() {
		setWifiState(NetworkInfo.State.CONNECTED);
		ActivityController<PingWifiActivity> controller = Robolectric.buildActivity(PingWifiActivity.class).setup();
		PingWifiActivity activity = controller.get();
		// Tearing down before any idle leaves only the ping made during setup counted.
		controller.pause().stop().destroy();
		// Six seconds would cover more pings if any were still scheduled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertEquals(1, activity.pingSuc);
		assertNull(PingWifiActivity.instance);
	}

}
