/*
 * Click handler for a feed row's like box. It reads the stored member id, or "0" when none is
 * saved, and calls the adapter's cancel or like request according to the row's current liked
 * state.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;
import android.widget.CheckBox;

import com.renrerix.dafan.util.PreferenceUtil;

class LikeClickListener2 implements View.OnClickListener {
	final CollocationMainAdapter2 adapter;
	final int position;

	LikeClickListener2(CollocationMainAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String memberId = PreferenceUtil.getString(v.getContext(), "sp_key_member_id", "0");
		// The state is read from the adapter data, not from the box, because the box's checked
		// flag has already toggled by the time onClick runs.
		if (adapter.data.get(position).isLike()) {
			adapter.cancelLikeCollocation(memberId,
					adapter.activity.mCollectionList.get(position).getId(),
					(Integer) v.getTag(), (CheckBox) v);
		} else {
			adapter.likeCollocation(memberId,
					adapter.activity.mCollectionList.get(position).getId(),
					(Integer) v.getTag(), (CheckBox) v);
		}
	}

}
