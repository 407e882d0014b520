package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.dialog.OnConfirmListener;

class ConfirmDeleteListener implements OnConfirmListener {
	final MallGoodsCartActivity activity;

	ConfirmDeleteListener(MallGoodsCartActivity context) {
		activity = context;
	}

	@Override
	public void onConfirm() {
		// The dialog tag holds {groupPosition, childPosition}, stored when the delete button was
		// tapped. Deletion runs from the dialog's confirm callback.
		int[] cartPositionTag = (int[]) activity.mTipDialog.getTag();
		activity.mProductCartAdapter.deleteItem(cartPositionTag[0],
				cartPositionTag[1]);
	}
}
