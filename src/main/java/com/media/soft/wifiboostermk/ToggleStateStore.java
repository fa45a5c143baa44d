package com.media.soft.wifiboostermk;

import android.content.Context;

/**
 * Keeps the on/off state of the main screen's switches in SharedPreferences, one key a switch.
 */
class ToggleStateStore {

	/**
	 * Renaming this loses every saved switch state.
	 */
	private static final String PREFS_NAME = "toggle_state";

	static void saveState(Context context, String key, boolean value) {
		// apply() writes to disk later but updates memory at once, so getState sees the value
		// straight away.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(key, value).apply();
	}

	/**
	 * False when the key was never saved.
	 */
	static boolean getState(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}

}
