/*
 * Shrinks a view's height linearly from its start height to zero, then hides the view.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {

    final int startHeight;
    final MallReceiveAddressAdapter adapter;
    final View view;

    CollapseAnimation(MallReceiveAddressAdapter adapter, View view, int startHeight) {
        this.adapter = adapter;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the view becomes GONE (8) instead of keeping a zero height.
        if (interpolatedTime == 1.0F) {
            this.view.setVisibility(8);
            return;
        }
        // Example: start height 200 at time 0.25 gives 200 - 50 = 150.
        this.view.getLayoutParams().height = (this.startHeight - (int) (this.startHeight * interpolatedTime));
        this.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // True tells the animation system that layout bounds change on each frame.
        return true;
    }
}
