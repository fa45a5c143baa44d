/*
 * Draws a 270-degree dial whose blue arc covers the value's share of 0 to 100, and sizes
 * everything from the view's current bounds on every draw.
 */
package com.media.soft.wifiboostermk.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial of 270 degrees: a grey track, and a blue arc filled in proportion to the value (0 to 100).
 */
public class GaugeView extends View {

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float value;

	public GaugeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setColor(Color.LTGRAY);
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setColor(Color.parseColor("#34a2df"));
	}

	public void setTargetValue(float value) {
		// Clamps the value, so 150 draws a full dial and -5 an empty one.
		this.value = Math.max(0, Math.min(100, value));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		trackPaint.setStrokeWidth(stroke);
		valuePaint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		// Angles run clockwise from three o'clock, so 135 to 405 leaves the bottom quarter open; a
		// value of 50 sweeps 135 degrees and ends at the top.
		canvas.drawArc(oval, 135, 270, false, trackPaint);
		canvas.drawArc(oval, 135, 270 * value / 100, false, valuePaint);
	}

}
