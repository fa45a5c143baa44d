/*
 * Sorts strings in descending natural order by swapping the arguments to compareTo.
 * PingWifiActivity uses it to put its newest timestamped log lines first.
 */
package com.media.soft.wifiboostermk;

import java.util.Comparator;

class ReverseStringComparator implements Comparator {

	final PingWifiActivity activity;

	ReverseStringComparator(PingWifiActivity pingWifiActivity) {
		this.activity = pingWifiActivity;
	}

	public int compareStrings(String str1, String str2) {
		return str2.compareTo(str1);
	}

	@Override
	public int compare(Object obj, Object obj2) {
		// The raw Comparator casts both arguments, so any non-String element throws
		// ClassCastException.
		return compareStrings((String) obj, (String) obj2);
	}

}
