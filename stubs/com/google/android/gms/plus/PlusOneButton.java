// Stand-in for Google Play services' +1 button, which no registry here serves: a view that shows
// "+1" and keeps the URL it is pointed at; there is no sign-in service behind it.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PlusOneButton extends TextView {

	private String url;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void initialize(String url, int requestCode) {
		this.url = url;
	}

}
