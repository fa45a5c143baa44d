package com.media.soft.wifiboostermk.ripplebackground;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds a view in its centre and, while the ripple runs, draws circles around it that grow from
 * the centre and fade, three at a time, each taking RIPPLE_MS to reach the edge.
 */
public class RippleBackground extends RelativeLayout {

	private static final int RIPPLE_COUNT = 3;
	private static final long RIPPLE_MS = 3000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean running;
	private long startTime;

	public RippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A ViewGroup skips onDraw by default; without this no circle is drawn.
		setWillNotDraw(false);
		paint.setColor(Color.parseColor("#34a2df"));
	}

	public void startRipple() {
		// A second call must not reset startTime, or the circles would jump back to the centre.
		if (!running) {
			running = true;
			startTime = SystemClock.uptimeMillis();
			invalidate();
		}
	}

	public void stopRipple() {
		running = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Returning before postInvalidateDelayed ends the frame loop.
		if (!running) {
			return;
		}
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		// Elapsed time as a fraction of one cycle: 4500 ms gives 1500 / 3000 = 0.5.
		float phase = (float) ((SystemClock.uptimeMillis() - startTime) % RIPPLE_MS) / RIPPLE_MS;
		for (int i = 0; i < RIPPLE_COUNT; i++) {
			// Spaced a third apart: a phase of 0.5 gives 0.5, 0.833 and 0.167.
			float grown = (phase + (float) i / RIPPLE_COUNT) % 1f;
			// Fully opaque at the centre, clear at the edge: 0.5 gives 127.
			paint.setAlpha((int) (255 * (1 - grown)));
			// onDraw runs before the children are drawn, so the circles lie behind the centred
			// view.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * grown, paint);
		}
		postInvalidateDelayed(16);
	}

}
