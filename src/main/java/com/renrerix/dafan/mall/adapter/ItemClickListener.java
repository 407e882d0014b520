package com.renrerix.dafan.mall.adapter;

import android.view.View;

/**
 * Callback for a tapped row, given the row's view and its position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
