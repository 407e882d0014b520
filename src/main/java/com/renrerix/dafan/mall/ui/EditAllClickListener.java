/*
 * Toggles edit mode for every shop at once. It flips the activity's isAllEdit, copies it into each
 * shop's edit state, sets the title button to "完成" (done) or "编辑全部" (edit all), and redraws the
 * list.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class EditAllClickListener implements View.OnClickListener {
	final MallGoodsCartActivity activity;

	EditAllClickListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.isAllEdit = !activity.isAllEdit;
		for (int i = 0; i < activity.mShoppingCartList.size(); i++) {
			activity.mShoppingCartList.get(i).setEditState(activity.isAllEdit);
		}
		activity.setTitleBarRightButtonText(activity.isAllEdit ? "完成" : "编辑全部");
		activity.mProductCartAdapter.notifyDataSetChanged();
	}
}
