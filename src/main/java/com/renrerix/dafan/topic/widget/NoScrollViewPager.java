/*
 * A ViewPager whose swipe paging can be switched off. While noScroll is set, both touch hooks
 * return false without calling ViewPager, so drags neither start nor continue a page change.
 * scrollTo and both setCurrentItem overloads just pass through, so code can still change pages.
 */
package com.renrerix.dafan.topic.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
	
	/**
	 * Starts true, so a new pager ignores swipes until setNoScroll(false) is called.
	 */
	private boolean noScroll = true;
	
	public NoScrollViewPager(Context context) {
		super(context);
	}
	
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.noScroll ? false : super.onInterceptTouchEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.noScroll ? false : super.onTouchEvent(event);
	}
	
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
	
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
	
}
