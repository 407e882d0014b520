package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

/** The title bar's "增加" button opens the form of a new address. */
class MallReceiveAddressAddClickListener implements View.OnClickListener {
    final MallReceiveAddressListActivity activity;

    MallReceiveAddressAddClickListener(MallReceiveAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MallReceiveAddressDetailActivity.class));
    }
}
