/*
 * Shows mobile-network state and a simulated speed boost. onCreate starts FlyMob and AdMob
 * interstitial loads, registers a telephony listener that keeps signalStrength updated, builds the
 * views, then calls checkConnection. With mobile data connected, a SpeedBoostTimer drives the
 * gauge for 5 s and ends by popping in the signal icon; without it, the gauge is hidden at once
 * and a no-network icon appears. NetworkInfoRunnable, started from initViews, fills the operator
 * and signal text twice, 2 s apart. onDestroy unregisters the telephony listener and cancels the
 * timer and any pending poll.
 */
package com.media.soft.wifiboostermk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.flymob.sdk.common.ads.FailResponse;
import com.flymob.sdk.common.ads.interstitial.FlyMobInterstitial;
import com.flymob.sdk.common.ads.interstitial.IFlyMobInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.media.soft.BroadcastProcess;
import com.media.soft.wifiboostermk.gauge.GaugeView;
import com.media.soft.wifiboostermk.loading.RotateLoading;

import java.util.ArrayList;
import java.util.Random;

public class NetMoBiActivity extends Activity {

	GaugeView mGauge;
	Handler mHandler;
	/**
	 * Holds dBm written by SignalStrengthListener. It stays 0 until the first signal callback
	 * with a known strength arrives.
	 */
	int signalStrength = 0;
	/**
	 * Read by SpeedBoostTimer.onTick: at 0 the next tick sets the gauge to 100 and changes this to
	 * 1, and later ticks pick random targets. Nothing resets it, so the jump to 100 happens once
	 * per activity instance.
	 */
	int mPhase = 0;
	/**
	 * Built during field initialization: 5000 ms in total with a 1000 ms interval, so onTick runs
	 * about once a second before onFinish.
	 */
	private final CountDownTimer timer = new SpeedBoostTimer(this, 5000, 1000);// 1000 ~ 1 s

	TextView info;
	TextView mbi;
	TelephonyManager telephonyManager;
	SignalStrengthListener signalStrengthListener;

	ImageView img;
	RotateLoading rotateLoading;

	/**
	 * Stays 0 until NetworkInfoRunnable's first run sets it to 1; the following run sees 1 and
	 * ends the polling.
	 */
	int pollRepeated = 0;
	InterstitialAd interstitial;
	/**
	 * Shared random source for the gauge targets and the toast percentage in SpeedBoostTimer.
	 */
	final Random rng = new Random();
	FlyMobInterstitial mFlyMobInterstitial;
	private PlusOneButton mPlusOneButton;

	/**
	 * The same instance has to be posted and removed, because removeCallbacks in
	 * NetworkInfoRunnable and onDestroy matches by reference.
	 */
	Runnable pollRunnable = new NetworkInfoRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activitiy_netmobi);

		// flymob
		initInterstitial();
		// load runs only after initInterstitial has attached the listener, so the loaded and
		// failed callbacks are already in place when a result arrives.
		mFlyMobInterstitial.load();

		// admob
		// Create the interstitial.
		interstitial = new InterstitialAd(NetMoBiActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Both init calls must come before checkConnection, which uses mGauge, img and
		// rotateLoading from initViews. onDestroy also relies on telephonyManager and mHandler
		// being set here.
		initPhoneListener();
		initViews();
		checkConnection();

		BroadcastProcess.showAds(this, findViewById(R.id.linerlayout_ads),
				"1122334455667788_1122334455665544");
	}

	/**
	 * Does nothing when the ad has not loaded yet; an onAdLoaded listener calls it again once
	 * loading completes.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			System.out.println("Now is AdMob shown");
		}
	}

	/**
	 * Shows the AdMob ad at once if its current load has already completed, else attaches a
	 * listener that shows it when the load completes; it does not start a new load.
	 */
	public void callAdMob() {
		System.out.println("Now is callAdMob()");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
				System.out.println("Now is AdMob loaded");
			}
		});
		displayInterstitial();
	}

	// Initialize the interstitial
	private void initInterstitial() {
		mFlyMobInterstitial = new FlyMobInterstitial(this, 813536);
		mFlyMobInterstitial
				.addListener(new IFlyMobInterstitialListener() {

					@Override
					public void loaded(FlyMobInterstitial ad) {
						System.out.println("Now is FlyMob loaded");
						if (mFlyMobInterstitial.isLoaded()) {
							mFlyMobInterstitial.show();
						}
					}

					@Override
					public void failed(FlyMobInterstitial ad,
							FailResponse response) {
						System.out.println("Now is FlyMob failed "
								+ response.getResponseString());
						
						// When FlyMob fails, the AdMob interstitial whose load began in onCreate
						// is shown now, or from onAdLoaded once it is ready.
						callAdMob();

					}

					@Override
					public void shown(FlyMobInterstitial ad) {
						System.out.println("Now is FlyMob shown");
					}

					@Override
					public void clicked(FlyMobInterstitial ad) {
						System.out.println("Now is FlyMob clicked");
					}

					@Override
					public void closed(FlyMobInterstitial ad) {
						System.out.println("Now is FlyMob closed");
					}

					@Override
					public void expired(FlyMobInterstitial ad) {
						System.out.println("Now is FlyMob expired");
					}
				});
	}

	@Override
	protected void onDestroy() {
		if (mFlyMobInterstitial != null) {
			mFlyMobInterstitial.onDestroy();
			mFlyMobInterstitial = null;
		}
		// Passing LISTEN_NONE with the same listener instance stops the telephony callbacks that
		// write signalStrength.
		telephonyManager.listen(signalStrengthListener, PhoneStateListener.LISTEN_NONE);
		timer.cancel();
		mHandler.removeCallbacks(pollRunnable);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(
						AdRequest.DEVICE_ID_EMULATOR).build();
				// A back press starts a fresh AdMob load and shows the ad when it finishes. Any
				// exception here is caught and ignored, so super.onKeyDown still handles the key.
				interstitial.loadAd(adRequest);

				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						displayInterstitial();
						System.out.println("Now is AdMob loaded");
					}
				});
			} catch (Exception e) {
			}
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Makes the icon visible, then scales it on both axes from 0 up to 1.2 and back to 1 over 1.5
	 * s. After 3 s MobileIconRunnable swaps in the mobile_network drawable.
	 */
	@SuppressLint("NewApi")
	final void animateSignalIcon() {
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1500);
		set.setInterpolator(new AccelerateDecelerateInterpolator());

		ArrayList<Animator> animators = new ArrayList<Animator>();
		ObjectAnimator scaleX2 = ObjectAnimator
				.ofFloat(img, "ScaleX", 0f, 1.2f, 1f);
		animators.add(scaleX2);
		ObjectAnimator scaleY2 = ObjectAnimator
				.ofFloat(img, "ScaleY", 0f, 1.2f, 1f);
		animators.add(scaleY2);
		set.playTogether(animators);
		img.setVisibility(View.VISIBLE);
		set.start();
		img.postDelayed(new MobileIconRunnable(this), 3 * 1000);
	}

	public void initViews() {
		mHandler = new Handler();
		img = (ImageView) findViewById(R.id.img);

		// The icon stays hidden until checkConnection shows the no-network drawable or
		// animateSignalIcon reveals it.
		img.setVisibility(View.INVISIBLE);
		mGauge = (GaugeView) findViewById(R.id.gauge_view1);

		// operator name
		info = (TextView) findViewById(R.id.tv1);

		// signal strength and mobile data state
		mbi = (TextView) findViewById(R.id.tv2);

		rotateLoading = (RotateLoading) findViewById(R.id.rotateloading);
		rotateLoading.setLoadingColor(Color.parseColor("#34a2df"));

		// start
		setLoadingState(1);

		// The first poll runs synchronously, before checkConnection, so info and mbi already hold
		// text; signalStrength may still be at its initial 0.
		pollRunnable.run();

		mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
	}

	/**
	 * Callers pass 1 to run the spinner; 0, or any other value, stops it.
	 */
	public void setLoadingState(int state) {
		if (state == 1) {
			rotateLoading.start();
		} else {
			rotateLoading.stop();
		}
	}

	// check mobile data connection
	@SuppressWarnings({ "deprecation" })
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A device without a mobile radio has no info for the type and counts as UNKNOWN.
		NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		// Only CONNECTED counts as connected; CONNECTING, SUSPENDED and every other state fall
		// through to false.
		if (mobile == NetworkInfo.State.CONNECTED) {
			return true;
		}

		else if (mobile == NetworkInfo.State.DISCONNECTED
				|| mobile == NetworkInfo.State.DISCONNECTING
				|| mobile == NetworkInfo.State.UNKNOWN) {
			return false;
		}
		return false;
	}

	@SuppressWarnings({ "deprecation" })
	public void checkConnection() {

		if (isNetworkConnected()) {

			// start timer
			timer.start();
			setLoadingState(1);

		} else {
			// Without mobile data the timer is never started: the gauge is hidden, the spinner
			// stopped and the no-network drawable shown at once.
			mGauge.setVisibility(View.INVISIBLE);
			setLoadingState(0);

			img.setVisibility(View.VISIBLE);
			img.setBackgroundResource(R.drawable.mobile_notnetwork);

		}
	}

	public void updateNetworkInfo() {
		String nha_mang = ((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE))
				.getNetworkOperatorName();
		info.setText(nha_mang);

		// Example: with signalStrength -83 and data connected, mbi shows the signal label and ":
		// -83", then a newline, then the data label and ": On".
		String dataState = isNetworkConnected() ? "On" : "Off";
		mbi.setText(getResources().getString(R.string.cuong_do_tin_hieu) + ": "
				+ signalStrength + "\n"
				+ getResources().getString(R.string.du_lieu_di_dong) + ": "
				+ dataState);
	}

	public void initPhoneListener() {
		// The listener is kept in a field so that onDestroy can unregister this same instance.
		signalStrengthListener = new SignalStrengthListener(this);

		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Register the listener with the telephony manager
		telephonyManager.listen(signalStrengthListener,
				PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

	}

	@Override
	protected void onResume() {
		String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
		// Runs on every resume and sets up the +1 button with this app's store page and request
		// code 0.
		mPlusOneButton.initialize(url, 0);
		super.onResume();
	}

}
