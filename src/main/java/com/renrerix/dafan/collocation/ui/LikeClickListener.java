/*
 * Handles a click on a row's like checkbox by sending either a like or a cancel-like request
 * through the adapter for the stored member.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

import com.renrerix.dafan.util.PreferenceUtil;

class LikeClickListener implements View.OnClickListener {

    final CollocationMainAdapter adapter;
    final int                    position;

    LikeClickListener(CollocationMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When no member id is stored, "0" is sent as the member id.
        String memberId = PreferenceUtil.getString(v.getContext(), "sp_key_member_id", "0");
        // The request chosen depends on the stored like flag, not the checkbox state. memberId is
        // the stored member.
        if (adapter.data.get(position).isLike()) {
            // The collocation id comes from the activity list at the captured position, while the
            // position passed on is read from the view's tag.
            adapter.sendCancelLike(memberId, adapter.activity.mCollectionList.get(position).getId(), (Integer) v.getTag());
        } else {
            adapter.sendLike(memberId, adapter.activity.mCollectionList.get(position).getId(), (Integer) v.getTag());
        }
    }
}
