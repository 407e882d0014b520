package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class ProductListHandler extends Handler {
	final MallGoodsListActivity	archive;

	ProductListHandler(MallGoodsListActivity activity) {
		archive = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Message 1001 shows the pull-up tip and calls j() on both the list and the grid.
			// Other message codes are ignored.
			case 1001:
				ToastUtil.showToast(archive, R.string.pull_up_To_tip);
				archive.mMallGoodsListView.j();
				archive.mMallGoodsGridView.j();
				break;

			default:
				break;
		}
	}
}
