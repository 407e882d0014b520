/*
 * Counts running add-to-cart animations in MallGoodsDetailActivity's shared number field; when the
 * last one ends, it sets isClean and clears mAnimationViewGroup.
 */
package com.renrerix.dafan.mall.ui;

import android.view.animation.Animation;

/**
 * 添加动画
 */
class CartAnimationListener implements Animation.AnimationListener {
    final MallGoodsDetailActivity activity;

    CartAnimationListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.number++;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Start and end calls pair up. With three overlapping animations the count goes 3, 2, 1,
        // 0, and the overlay is cleared only after the third one ends.
        activity.number--;
        if (activity.number == 0) {
            activity.isClean = true;
            activity.mAnimationViewGroup.removeAllViews();
        }
    }
}
