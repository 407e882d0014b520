package com.renrerix.dafan.collocation.ui;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

    final CollocationMainAdapter adapter;
    final int                    position;

    LikeClickListener(CollocationMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The request chosen depends on the stored like flag, not the checkbox state. memberId is
        // always "1".
        if (adapter.data.get(position).isLike()) {
            adapter.sendCancelLike("1", adapter.activity.mCollectionList.get(position).getId(), (Integer) v.getTag());
        } else {
            adapter.sendLike("1", adapter.activity.mCollectionList.get(position).getId(), (Integer) v.getTag());
        }
    }
}
