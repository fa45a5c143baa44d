package com.media.soft.wifiboostermk;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The ping log's list adapter: one row of the given layout a log entry.
 */
class PingLogAdapter extends ArrayAdapter<String> {

	/**
	 * The resource's root view must be a TextView, as ArrayAdapter assumes.
	 */
	PingLogAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}

}
