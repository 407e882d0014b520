package com.renrerix.dafan.mall.adapter;

import android.view.View;

/**
 * Reports a tapped banner page to the pager adapter's item listener, if one is set.
 */
class AdPageClickListener implements View.OnClickListener {

    private final AdRecyclingPager adapter;
    private final int position;

    AdPageClickListener(AdRecyclingPager adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}
