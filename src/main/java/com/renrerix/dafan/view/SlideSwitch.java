package com.renrerix.dafan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track, green when on and gray when off, with the knob at the matching
 * end. A tap or slide on it flips the state and tells the listener: open() when turned on,
 * close() when turned off. setState only shows a state and tells no one.
 */
public class SlideSwitch extends View {

	public interface OnSlideListener {
		void open();

		void close();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();
	private boolean isOpen;
	private OnSlideListener listener;

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setState(boolean isOpen) {
		this.isOpen = isOpen;
		invalidate();
	}

	public void setOnSlideListener(OnSlideListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		setState(!isOpen);
		if (listener != null) {
			if (isOpen) {
				listener.open();
			} else {
				listener.close();
			}
		}
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = getHeight() / 2f;
		track.set(0, 0, getWidth(), getHeight());
		paint.setColor(isOpen ? 0xff3bb449 : 0xffb0b0b0);
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(isOpen ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
	}
}
