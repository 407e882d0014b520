package com.renrerix.dafan.sport.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.renrerix.dafan.util.Logger;

/**
 * Reads and writes ScaleBar's package-private fields, so both classes must stay in one package.
 */
public class ScaleBarAnimation extends Animation
{

	final ScaleBar	scaleBar;

	// Value the current run animates towards, taken on its first frame.
	private double	target;
	private long	runStartTime	= Long.MIN_VALUE;

	public ScaleBarAnimation(ScaleBar scaleBar)
	{
		this.scaleBar = scaleBar;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		if (getStartTime() != runStartTime)
		{
			runStartTime = getStartTime();
			target = scaleBar.progress;
		}
		if (interpolatedTime < 1.0f)
		{
			scaleBar.progress = (float) (target * interpolatedTime);
		}
		else
		{
			scaleBar.progress = (float) target;
		}
		Logger.debug("ScaleBar", "interpolatedTime--->" + interpolatedTime);
		// postInvalidate can be called from any thread.
		scaleBar.postInvalidate();
	}

}
