/*
 * Animates a ScaleBar by setting its progress to the target captured at construction, scaled by
 * interpolated time, and posting a redraw each frame.
 */
package com.renrerix.dafan.sport.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.renrerix.dafan.util.Logger;

public class ScaleBarAnimation extends Animation
{

	final ScaleBar	scaleBar;

	// Value the animation runs towards: animateTo sets progress before creating it.
	private final float	target;

	public ScaleBarAnimation(ScaleBar scaleBar)
	{
		this.scaleBar = scaleBar;
		this.target = scaleBar.progress;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Target 8 at time 0.25 gives progress 2; the last frame sets the exact target.
		if (interpolatedTime < 1.0f)
		{
			scaleBar.progress = target * interpolatedTime;
		}
		else
		{
			scaleBar.progress = target;
		}
		Logger.debug("ScaleBar", "interpolatedTime--->" + interpolatedTime);
		scaleBar.postInvalidate();
	}

}
