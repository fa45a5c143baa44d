/*
 * Drives MainActivity under Robolectric with a paused main looper, so the sweep and boost steps
 * posted to the activity's Handler advance only when a test idles that looper for a span of
 * virtual time. Tests read the activity's package-visible fields and check Wi-Fi state, toasts,
 * dialogs, saved switch states and started screens, mostly after the opening sweep has finished.
 */
package com.media.soft.wifiboostermk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs every main-looper task due within the next millis of virtual time; idle(0) runs only
	 * what is already due, such as a posted dialog click.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Opens the main screen and lets its opening sweep run to its end. */
	private static MainActivity openSwept() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Six seconds is past the sweep's end, which the first test places between 4 and 6 s.
		idle(6000);
		return activity;
	}

	@Test
	public void openingSweepSwitchesWifiOnShowsBoostAndStops() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WIFI_SERVICE);
		// Starting with Wi-Fi off lets the test see the sweep turn it on.
		wifi.setWifiEnabled(false);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle(4000);
		assertFalse(wifi.isWifiEnabled());
		assertEquals(View.INVISIBLE, activity.boostButton.getVisibility());
		idle(2000);
		assertTrue(wifi.isWifiEnabled());
		assertEquals(View.VISIBLE, activity.boostButton.getVisibility());
		assertEquals(0, activity.arcProgress.getProgress());
		// A zero next-task time means nothing is left queued, so the sweep stopped rather than
		// looping.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void boostRunsItsStepsThenShowsTheToastAndTheButton() {
		MainActivity activity = openSwept();
		activity.boostButton.performClick();
		assertEquals(View.INVISIBLE, activity.boostButton.getVisibility());
		// 29 steps of 40 ms, 50 of 15 ms and 21 of 60 ms, then the 1 s slide: 4.17 s.
		idle(3000);
		// 3 s falls before the 4.17 s total, and 4.5 s falls after it.
		assertNull(ShadowToast.getLatestToast());
		idle(1500);
		assertEquals("Wi-Fi boosted", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.boostButton.getVisibility());
		assertEquals(0, activity.boostStep);
	}

	@Test
	public void switchingOnSavesAndAsksOkKeepsItAndCancelTurnsItOff() {
		MainActivity activity = openSwept();
		activity.toggles[0].setChecked(true);
		// OK keeps switch 1 on, which the last two asserts check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		activity.toggles[1].setChecked(true);
		// The state is saved on the change itself, before the dialog is answered.
		assertTrue(ToggleStateStore.getState(activity, "sb_2"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Keep Wi-Fi connected", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog hands a button click to its listener through the main looper, so this idle
		// lets Cancel take effect.
		idle(0);
		assertFalse(activity.toggles[1].isChecked());
		assertFalse(ToggleStateStore.getState(activity, "sb_2"));
		assertTrue(activity.toggles[0].isChecked());
		assertTrue(ToggleStateStore.getState(activity, "sb_1"));
	}

	@Test
	public void savedSwitchShowsAgainAtTheNextStartWithoutADialog() {
		ToggleStateStore.saveState(RuntimeEnvironment.getApplication(), "sb_3", true);
		MainActivity activity = openSwept();
		assertTrue(activity.toggles[2].isChecked());
		assertFalse(activity.toggles[0].isChecked());
		// Restoring the switch before its listener is attached shows no dialog; sb_1 reads off
		// because each Robolectric test starts with empty preferences.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksToExitAndOnlyOkFinishes() {
		MainActivity activity = openSwept();
		// True means the back key is consumed, so the base handling is skipped and only the dialog
		// appears.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsOpenTheOtherScreens() {
		MainActivity activity = openSwept();
		activity.findViewById(R.id.mobileNetworkButton).performClick();
		// getNextStartedActivity removes the intent it returns, so each check sees only the latest
		// click.
		assertEquals(NetMoBiActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.wifiPingButton).performClick();
		assertEquals(PingWifiActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

}
