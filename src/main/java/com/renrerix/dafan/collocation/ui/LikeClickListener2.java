package com.renrerix.dafan.collocation.ui;

import android.view.View;
import android.widget.CheckBox;

class LikeClickListener2 implements View.OnClickListener {
	final CollocationMainAdapter2 adapter;
	final int position;

	LikeClickListener2(CollocationMainAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.data.get(position).isLike()) {
			adapter.cancelLikeCollocation("1",
					adapter.activity.mCollectionList.get(position).getId(),
					(Integer) v.getTag(), (CheckBox) v);
		} else {
			adapter.likeCollocation("1",
					adapter.activity.mCollectionList.get(position).getId(),
					(Integer) v.getTag(), (CheckBox) v);
		}
	}

}
