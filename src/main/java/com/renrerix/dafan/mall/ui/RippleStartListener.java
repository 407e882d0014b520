/*
 * Starts the ripple background from the given location just before the next draw, and removes
 * itself first so it fires only once.
 */
package com.renrerix.dafan.mall.ui;

import android.view.ViewTreeObserver;

class RippleStartListener implements ViewTreeObserver.OnPreDrawListener {
    final MallShopActivity activity;
    final int[] location;

    RippleStartListener(MallShopActivity activity, int[] location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public boolean onPreDraw() {
        this.activity.mRippleBackgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.mRippleBackgroundView.startFromLocation(this.location);
        // Returning true lets that frame draw.
        return true;
    }
}
