package com.media.soft.wifiboostermk;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: sweeps the progress bar once and switches Wi-Fi on, then boosts on each tap of the
 * boost button. Holds the three settings switches and opens the other two screens.
 */
public class MainActivity extends Activity {

	ProgressBar arcProgress;
	Button boostButton;
	/**
	 * The switches for codes 1, 2 and 3 (keys sb_1, sb_2, sb_3).
	 */
	final Switch[] toggles = new Switch[3];
	/**
	 * Created with the activity on the main thread, so it posts to the main looper and both runs
	 * it carries may touch views.
	 */
	final Handler handler = new Handler();
	InterstitialAd admobInterstitial;

	/**
	 * The wait in ms before the next step of whichever run is going.
	 */
	int stepDelay;
	/**
	 * The step of the boost run, 0 when none is going.
	 */
	int boostStep = 0;
	/**
	 * 1 while the opening sweep climbs, 0 while it comes back down.
	 */
	int sweepDirection = 1;
	/**
	 * The step of the opening sweep.
	 */
	int sweepStep = 0;
	/**
	 * Set when the sweep is back at 0, so that it stops.
	 */
	boolean sweepDone = false;
	/**
	 * The code of the last message dialog shown: the switch that Cancel turns off.
	 */
	int dialogResultCode;

	Runnable sweepRunnable = new ProgressPulseRunnable(this);
	Runnable boostRunnable = new ProgressRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		admobInterstitial = new InterstitialAd(this);
		admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		admobInterstitial.setAdListener(new ReloadAdListener(this));
		admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build());

		arcProgress = (ProgressBar) findViewById(R.id.arcProgress);
		boostButton = (Button) findViewById(R.id.boostButton);
		boostButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays hidden for the whole run, so no second tap can post a second boost run
				// over this one; the run's end shows it again.
				boostButton.setVisibility(View.INVISIBLE);
				handler.post(boostRunnable);
			}
		});

		initToggle(0, R.id.sb_1, "sb_1", new AutoConnectToggleListener(this));
		initToggle(1, R.id.sb_2, "sb_2", new KeepWifiToggleListener(this));
		initToggle(2, R.id.sb_3, "sb_3", new AutoRefreshToggleListener(this));

		findViewById(R.id.mobileNetworkButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, NetMoBiActivity.class));
			}
		});
		findViewById(R.id.wifiPingButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, PingWifiActivity.class));
			}
		});

		// The tests see Wi-Fi switched on only when this sweep ends, after 4 s and before 6 s.
		handler.post(sweepRunnable);
	}

	/**
	 * Shows the saved state before the listener is set, so that a restored setting asks nothing.
	 */
	private void initToggle(int index, int id, String key,
			CompoundButton.OnCheckedChangeListener listener) {
		toggles[index] = (Switch) findViewById(id);
		toggles[index].setChecked(ToggleStateStore.getState(this, key));
		// Must follow setChecked above; the other way round, every saved switch would fire its
		// listener and open a dialog at each start.
		toggles[index].setOnCheckedChangeListener(listener);
	}

	/**
	 * Slow start, fast middle, slow end.
	 */
	void computeStepDelay(int step) {
		// A run over steps 1 to 100 waits 29 × 40 + 50 × 15 + 21 × 60 = 3170 ms.
		if (step < 30) {
			stepDelay = 40;
		} else if (step < 80) {
			stepDelay = 15;
		} else {
			stepDelay = 60;
		}
	}

	void updateProgressColor(int step) {
		int color;
		// The bounds differ from the delay's: red below 30, orange from 30 to 69, green from 70.
		if (step < 30) {
			color = Color.RED;
		} else if (step < 70) {
			color = Color.parseColor("#FFA500");
		} else {
			color = Color.GREEN;
		}
		// setProgressTintList exists only from API 21.
		arcProgress.setProgressTintList(ColorStateList.valueOf(color));
	}

	/**
	 * 1 switches Wi-Fi on; any other value switches it off.
	 */
	@SuppressWarnings("deprecation")
	void handleWifiChange(int state) {
		// The application context keeps the WifiManager from holding on to this activity.
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// From API 29, for apps that target it, this does nothing and returns false.
		wifi.setWifiEnabled(state == 1);
	}

	/**
	 * Slides the bar out and back over 1 s, shows the interstitial if one is loaded, and brings
	 * the boost button back with a toast when the slide ends.
	 */
	void startSlideAnimation() {
		float width = getResources().getDisplayMetrics().widthPixels;
		// Out to the screen's right edge and back, so the bar ends where it started.
		ObjectAnimator slide = ObjectAnimator.ofFloat(arcProgress, "translationX", 0f, width, 0f);
		slide.setDuration(1000);
		slide.start();
		if (admobInterstitial.isLoaded()) {
			admobInterstitial.show();
		}
		// The same 1000 ms as the slide, so the toast and the button come as it ends.
		handler.postDelayed(new WifiBoostToastRunnable(this), 1000);
	}

	void showMessageDialog(String message, int code) {
		// Kept in a field that the Cancel listener reads, so it always holds the code of the
		// latest dialog shown.
		dialogResultCode = code;
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(android.R.string.ok, new NoopConfirmListener(this))
				.setNegativeButton(android.R.string.cancel, new ApplyWifiDialogListener(this))
				.show();
	}

	/**
	 * Turns switch 1, 2 or 3 off; its listener saves the new state.
	 */
	void uncheckToggle(int code) {
		// Codes are 1-based: 1 to 3 give indexes 0 to 2, and any other code throws
		// ArrayIndexOutOfBoundsException.
		toggles[code - 1].setChecked(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage(R.string.exit_message)
					.setPositiveButton(android.R.string.ok, new ExitDialogListener(this))
					.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
					.show();
			// Consumed, so Back alone never finishes the activity; only OK in the dialog does.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
