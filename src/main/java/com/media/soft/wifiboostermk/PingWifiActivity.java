/*
 * Logs Wi-Fi reachability every 3 s. onCreate starts the ad loads, builds the views and the list
 * adapter in initViews, then runs pingRunnable, which calls recordPing and reposts itself. Each
 * recordPing reads the Wi-Fi connection state and appends a timestamped success or failure line to
 * data. It then sorts the log newest first, refreshes the list, and updates the icon, ripple, SSID
 * and counters through updateWifiStatus. onDestroy removes the pending runnable and clears the
 * static instance.
 */
package com.media.soft.wifiboostermk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flymob.sdk.common.ads.FailResponse;
import com.flymob.sdk.common.ads.interstitial.FlyMobInterstitial;
import com.flymob.sdk.common.ads.interstitial.IFlyMobInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.media.soft.BroadcastProcess;
import com.media.soft.wifiboostermk.ripplebackground.RippleBackground;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PingWifiActivity extends Activity {

	ImageView img;
	TextView info;
	TextView tvInfo;
	RippleBackground rippleBackground;
	ListView lv;
	List<String> data;// ping log entries
	PingLogAdapter adapter;
	InterstitialAd interstitial;
	/**
	 * Last result of isWifiConnected; both recordPing and updateWifiStatus refresh it.
	 */
	boolean isConnect;
	TextView tvPingCount;
	/**
	 * Points to the live activity after initViews and is cleared to null in onDestroy.
	 */
	static PingWifiActivity instance;
	Handler mHandler;
	/**
	 * Running totals shown in tvPingCount. Because of ping_flag, pingFail counts streaks of
	 * failures, not individual failed checks.
	 */
	int pingSuc, pingFail;
	FlyMobInterstitial mFlyMobInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_wifiping);

		// flymob
		initInterstitial();
		mFlyMobInterstitial.load();

		// admob
		// Create the interstitial.
		interstitial = new InterstitialAd(PingWifiActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// initViews has to come before pingRunnable.run, which writes to data, adapter and the
		// views created there. The first check therefore happens at once, not after 3 s.
		initViews();

		pingRunnable.run();

		BroadcastProcess.showAds(this, findViewById(R.id.linerlayout_ads),
				"1122334455667788_1122334455665544");

	}

	/**
	 * Does nothing until the ad has loaded; an onAdLoaded listener calls it again when loading
	 * completes.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			System.out.println("Now is AdMob shown");
		}
	}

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

	// flymob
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

						// When FlyMob fails, the AdMob interstitial loaded in onCreate is shown
						// now, or from onAdLoaded once it is ready.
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
		// Removing the pending callback ends the 3 s loop; otherwise PingRunnable would keep
		// reposting and calling into this activity.
		mHandler.removeCallbacks(pingRunnable);
		instance = null;

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(
						AdRequest.DEVICE_ID_EMULATOR).build();
				// A back press starts a fresh AdMob load and shows the ad when it finishes. Any
				// exception is caught and ignored, so super.onKeyDown still handles the key.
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

	public void initViews() {
		instance = this;
		mHandler = new Handler();

		// INIT VIEW
		info = (TextView) findViewById(R.id.tv1);
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		tvPingCount = (TextView) findViewById(R.id.tvPingCount);

		rippleBackground = (RippleBackground) findViewById(R.id.ripplebackground);
		// The ripple starts here unconditionally; updateWifiStatus below stops it again if Wi-Fi
		// is not connected.
		rippleBackground.startRipple();

		lv = (ListView) findViewById(R.id.lv);
		img = (ImageView) findViewById(R.id.imgWifi);
		// set adapter for lv
		data = new ArrayList<String>();
		// The adapter is given data, which recordPing appends to before calling
		// notifyDataSetChanged.
		adapter = new PingLogAdapter(this, R.layout.item_lv, data);
		lv.setAdapter(adapter);

		updateWifiStatus();

	}

	public boolean isWifiConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the CONNECTED state counts; CONNECTING or any other state returns false.
		return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
	}

	public void updateWifiStatus() {
		String text = "";
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// The SSID is added only once the supplicant state is COMPLETED; otherwise text stays
		// empty, and a connected screen shows no SSID.
		if (info.getSupplicantState() == SupplicantState.COMPLETED) {
			text = " SSID: " + info.getSSID();
		}

		isConnect = isWifiConnected();

		if (isConnect) {
			img.setBackgroundResource(R.drawable.wifi_connect);
			tvInfo.setText(text);
			rippleBackground.startRipple();
		} else {
			img.setBackgroundResource(R.drawable.wifi_not);
			tvInfo.setText("Wifi Disconnect");
			rippleBackground.stopRipple();
		}

		// text is reused for the counters. For example, 4 successes and 1 failure give a leading
		// newline, " Ping Successfull: 4", a newline and " Ping Fail: 1".
		text = "\n Ping Successfull: " + pingSuc + "\n" + " Ping Fail: "
				+ pingFail;
		tvPingCount.setText(text);
	}

	public void onClick(View v) {

	}

	Runnable pingRunnable = new PingRunnable(this);

	/**
	 * Month and day come before 24-hour time, so string order matches time order within one year,
	 * which the reverse sort depends on.
	 */
	public String currentTimestamp() {
		SimpleDateFormat s = new SimpleDateFormat("MM/dd-HH:mm:ss");
		return s.format(Calendar.getInstance().getTime());
	}

	// set after a failure is logged so repeated failures are only recorded once
	int ping_flag = 0;

	/**
	 * Example: connected, connected, lost, lost, connected gives three success lines, one fail
	 * line and pingFail 1. ping_flag blocks repeated failures until a success clears it.
	 */
	public void recordPing() {
		isConnect = isWifiConnected();

		if (isConnect) {
			data.add(currentTimestamp() + " ==> Ping Successfull !");
			ping_flag = 0;
			pingSuc++;

		} else if (ping_flag == 0) {
			data.add(currentTimestamp() + " ==> Ping Fail !");
			ping_flag = 1;
			pingFail++;
		}

		// The whole list is re-sorted on every call, and ReverseStringComparator puts larger
		// timestamps first, so the newest entry sits at the top.
		sortPingLog();
		adapter.notifyDataSetChanged();
		updateWifiStatus();
	}

	void sortPingLog() {
		Collections.sort(data, new ReverseStringComparator(this));
	}

}
