package com.renrerix.dafan.collocation.adapter;

import android.view.View;

/**
 * Like toggle for the count box in the demand list. position indexes adapter.data, and "1" is
 * always sent as memberId.
 */
class LikeCountClickListener implements View.OnClickListener {
    final CollocationDemandAdapter adapter;
    final int position;

    LikeCountClickListener(CollocationDemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The choice comes from the model's like state at click time, not from the box.
        if (adapter.data.get(position).isLike()) {
            adapter.cancelLike("1", adapter.data.get(position).getId(), position);
        } else {
            adapter.addLike("1", adapter.data.get(position).getId(), position);
        }
    }
}
