/*
 * Forwards a click on an AdStaggerAdapter row to the adapter's item listener, passing the row view
 * and its layout position.
 */
package com.renrerix.dafan.mall.adapter;

import android.view.View;

class AdStaggerItemClickListener implements View.OnClickListener {

    private AdStaggerAdapter adapter;
    private AdStaggerAdapter.MyViewHolder holder;

    AdStaggerItemClickListener(AdStaggerAdapter adapter, AdStaggerAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the adapter has no listener set.
        if (null != adapter.onItemClickListener) {
            // The position is read when the click happens, so it follows the holder after it is
            // rebound to another row.
            adapter.onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }
}
