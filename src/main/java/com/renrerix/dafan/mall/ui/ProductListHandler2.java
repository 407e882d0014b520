/*
 * Ends the classified product grid's pull-to-refresh when the activity posts a refresh message.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * what = 0 (the pull-down) ends the grid's refresh; MSG_PULL_REFRESH_FINISH also shows the
 * pull-up tip. Any other code is ignored.
 */
class ProductListHandler2 extends Handler {

    final MallClassifyProductListActivity activity;

    ProductListHandler2(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the what code is read; obj and arg fields of the message are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 0:
                this.activity.mMallGoodsGridView.onRefreshComplete();
                break;
            // Case labels must be distinct compile-time constants, so MSG_PULL_REFRESH_FINISH
            // cannot equal 0 and still compile.
            case MallClassifyProductListActivity.MSG_PULL_REFRESH_FINISH:
                ToastUtil.showToast(this.activity, R.string.pull_up_To_tip);
                this.activity.mMallGoodsGridView.onRefreshComplete();
                break;
        }

    }

}
