package com.renrerix.dafan.collocation.adapter;

import android.view.View;

import com.renrerix.dafan.util.PreferenceUtil;

/**
 * Like toggle for the count box in the demand list. position indexes adapter.data, and the stored
 * member is sent as memberId.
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
        String memberId = PreferenceUtil.getString(v.getContext(), "sp_key_member_id", "0");
        // The choice comes from the model's like state at click time, not from the box.
        if (adapter.data.get(position).isLike()) {
            adapter.cancelLike(memberId, adapter.data.get(position).getId(), position);
        } else {
            adapter.addLike(memberId, adapter.data.get(position).getId(), position);
        }
    }
}
