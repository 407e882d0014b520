/*
 * Page transformer that turns ViewPager pages about their vertical axis like faces of a cube, each
 * page pivoting on the edge it shares with its neighbour.
 */
package com.renrerix.dafan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class FlipPagerTransformer implements ViewPager.PageTransformer {
    final MainActivity activity;

    FlipPagerTransformer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void transformPage(View page, float position) {
        // This is the page moving out to the left, pivoting on its right edge; at position -0.5 it
        // is turned -45 degrees.
        if (position <= 0.0f && position >= -1.0f) {// 翻动后的动作
            page.setPivotX(page.getMeasuredWidth());
            page.setPivotY(page.getMeasuredHeight() * 0.5f);
            page.setRotationY(90.0f * position);
        } else if (position <= 1.0f && position >= -1.0f) {
            page.setPivotX(0);
            page.setPivotY(page.getMeasuredHeight() * 0.5f);
            float newRotation = 90.0f * position;
            page.setRotationY(newRotation);
        }
    }
}
