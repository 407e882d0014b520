/*
 * Scroller that ignores any duration a caller asks for and animates every scroll over
 * durationDefault milliseconds, which is 500.
 */
package com.renrerix.dafan.activity;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 设置Scroller的默认滚动时间
 */
public class FixedDurationScroller extends Scroller {
    final MainActivity activity;

    // 默认时间
    private int durationDefault = 500;

    public FixedDurationScroller(MainActivity activity, Context context,
                                 Interpolator interpolator) {
        super(context, interpolator);
        this.activity = activity;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, durationDefault);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is discarded here as well, so a duration computed by ViewPager,
        // for example in setCurrentItem, never takes effect.
        super.startScroll(startX, startY, dx, dy, durationDefault);
    }
}
