/*
 * Draws two stroked arcs on one shared oval: first the full background ring, then the progress arc
 * on top of it. update stores the sweep angle and calls invalidate, and onDraw reads that angle on
 * the next pass.
 */
package com.renrerix.dafan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a full background circle with an arc from twelve o'clock, clockwise, covering
 * progress/max of the circle, e.g. 200 of 500 draws 144 degrees.
 */
public class CircleBar extends View {

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float sweepAngle;

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 12 * getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(stroke);
		ringPaint.setColor(0xff24c69d);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(stroke);
		arcPaint.setColor(0xffff654d);
	}

	public void update(int progress, int max) {
		// Float math keeps fractions, and nothing caps the result, so a progress above max sweeps
		// more than a full turn.
		sweepAngle = 360f * progress / max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centered on its path, so insetting by half its width keeps the ring inside
		// the view: a 12 dp stroke at density 2 is 24 px, so the inset is 12 px. Using the smaller
		// side keeps the ring round and anchored at the top-left.
		float inset = ringPaint.getStrokeWidth() / 2;
		float size = Math.min(getWidth(), getHeight());
		oval.set(inset, inset, size - inset, size - inset);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		// In Canvas angles, 0 points right and angles grow clockwise, so -90 starts the arc at
		// twelve o'clock.
		canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);
	}
}
