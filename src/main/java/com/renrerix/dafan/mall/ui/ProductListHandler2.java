package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * what = 1001 shows the pull-up tip and calls j on the grid view. Any other code is ignored.
 */
class ProductListHandler2 extends Handler {

    final MallClassifyProductListActivity activity;

    ProductListHandler2(MallClassifyProductListActivity paramMallClassifyProductListActivity) {
        this.activity = paramMallClassifyProductListActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1001:
                ToastUtil.showToast(this.activity, R.string.pull_up_To_tip);
                this.activity.mMallGoodsGridView.j();
                break;
        }

    }

}
