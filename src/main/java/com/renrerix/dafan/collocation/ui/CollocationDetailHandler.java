package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Updates to the activity's views happen directly here, so messages must be handled on the thread
 * that owns those views.
 */
class CollocationDetailHandler extends Handler {

    final CollocationDetailActivity activity;

    CollocationDetailHandler(CollocationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // MSG_COLLECTION_DETAL means the detail is ready: the attention flag is copied from its
        // member before the views are filled.
        switch (msg.what) {
            case CollocationDetailActivity.MSG_COLLECTION_DETAL:
                activity.isAttention = activity.mCollocationDetail.getMember().isAttention();
                activity.adapteDataToView();
                break;
            default:
                break;
        }
    }
}
