/*
 * Toggles the like state of one row in CollocationLikeListAdapter, calling unlikeCollocation when
 * the row is liked and likeCollocation otherwise.
 */
package com.renrerix.dafan.collocation.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.renrerix.dafan.util.PreferenceUtil;

class LikeClickListener implements View.OnClickListener {
    final CollocationLikeListAdapter adapter;
    final int position;

    LikeClickListener(CollocationLikeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stored member id falls back to "0" when none is saved. The clicked view must be the
        // CheckBox that the reply listeners update.
        String memberId = PreferenceUtil.getString(v.getContext(), "sp_key_member_id", "0");
        if (adapter.data.get(position).isLike()) {
            adapter.unlikeCollocation(memberId, adapter.data.get(position).getId(), position, (CheckBox) v);
        } else {
            adapter.likeCollocation(memberId, adapter.data.get(position).getId(), position, (CheckBox) v);
        }
    }
}
