/*
 * Spins a 270-degree arc by redrawing itself every 16 ms while started; start and stop flip the
 * flag and the visibility that keep or end that loop.
 */
package com.media.soft.wifiboostermk.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinner: an arc that turns while started. Stopping it hides it.
 */
public class RotateLoading extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private boolean started;
	private int angle;

	public RotateLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setLoadingColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void start() {
		started = true;
		setVisibility(VISIBLE);
		invalidate();
	}

	public void stop() {
		started = false;
		setVisibility(INVISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!started) {
			// Returning before postInvalidateDelayed is what ends the redraw loop after stop.
			return;
		}
		float stroke = Math.min(getWidth(), getHeight()) / 12f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		// Each frame moves the start 10 degrees, so a full turn takes 36 frames, about 0.6 s, and
		// the modulo keeps angle within 0 to 350.
		canvas.drawArc(oval, angle, 270, false, paint);
		angle = (angle + 10) % 360;
		postInvalidateDelayed(16);
	}

}
