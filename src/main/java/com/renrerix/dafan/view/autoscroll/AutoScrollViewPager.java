/*
 * The runnable reposts itself every 3000 ms while the view is attached. startAutoScroll sets a
 * flag, so attaching the view again restarts the loop, and detaching removes any pending post.
 */
package com.renrerix.dafan.view.autoscroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner ViewPager that, once started, turns to the next page at a fixed interval.
 */
public class AutoScrollViewPager extends ViewPager {

	private static final long INTERVAL = 3000;

	private boolean started;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				// Nothing wraps around here: ViewPager clamps an index past the last page, so the
				// pager stays on the last page.
				setCurrentItem(getCurrentItem() + 1);
			}
			// Reposts even when there are no pages or only one, so the loop keeps running until
			// the view is detached.
			postDelayed(this, INTERVAL);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		started = true;
		// Removing the pending post first stops a repeated start from queuing a second loop.
		removeCallbacks(next);
		postDelayed(next, INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (started) {
			removeCallbacks(next);
			postDelayed(next, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
