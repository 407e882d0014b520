/*
 * Draws a bar 20 pixels tall across the full display width: a background rectangle, then a front
 * rectangle whose width is progress divided by maxValue. animateTo stores the new values and
 * starts a 500 ms ScaleBarAnimation that grows progress from zero, redrawing each frame. Colors
 * come from styled attributes with defaults, or from the setters.
 */
package com.renrerix.dafan.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renrerix.dafan.R;

public class ScaleBar extends View
{

	float progress = 0.5f;
	float maxValue = 1.0f;
	int screenWidth;
	private Paint frontPaint;
	private Paint backgroundPaint;
	private ScaleBarAnimation animation;
	private int frontColor;
	private int backgroundColor;

	public ScaleBar(Context context)
	{
		super(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// No attributes are read here, so both colors stay 0 and the paints start fully
		// transparent until a setter is called.
		initPaints();
	}

	public ScaleBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		initPaints();
	}

	public ScaleBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ScaleBar, defStyle, 0);
		frontColor = attr.getColor(R.styleable.ScaleBar_frontColor, 0xffff654d);
		backgroundColor = attr.getColor(R.styleable.ScaleBar_backgroundColor, 0xff24c69d);
		attr.recycle();
		initPaints();
	}

	private void initPaints()
	{
		frontPaint = new Paint();
		frontPaint.setColor(frontColor);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(backgroundColor);
	}

	/**
	 * Both ints become floats. They are set before the animation is created, because it takes
	 * progress as its target.
	 */
	public void animateTo(int VlToEff, int cvToEff)
	{
		progress = VlToEff;
		maxValue = cvToEff;
		animation = new ScaleBarAnimation(this);
		animation.setDuration(500);
		startAnimation(animation);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawRect(0, 0, screenWidth, 20.0f, backgroundPaint);
		// For example, progress 3, maxValue 4 and a 1080-pixel display give a front width of 810
		// pixels.
		canvas.drawRect(0, 0, progress / maxValue * screenWidth, 20.0f, frontPaint);
	}

	public void setmBackgroundColor(int mBackgroundColor)
	{
		// Only the paint changes, not the stored color field, and no redraw is requested, so the
		// new color shows on the next draw.
		backgroundPaint.setColor(mBackgroundColor);
	}

	public void setmFrontColor(int mFrontColor)
	{
		frontPaint.setColor(mFrontColor);
	}
}
