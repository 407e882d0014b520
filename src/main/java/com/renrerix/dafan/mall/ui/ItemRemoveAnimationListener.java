/*
 * After a row's removal animation ends, removes that item from the adapter data, flags its view
 * holder as removed and redraws the list.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.view.animation.Animation;

class ItemRemoveAnimationListener implements Animation.AnimationListener {


    final MallReceiveAddressAdapter adapter;
    final int position;
    final View view;

    ItemRemoveAnimationListener(MallReceiveAddressAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal comes before notifyDataSetChanged so the redraw sees the shorter list; position
        // must still be in range when the animation ends.
        this.adapter.data.remove(position);
        ((ReceiveAddressViewHolder) this.view.getTag()).removed = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
