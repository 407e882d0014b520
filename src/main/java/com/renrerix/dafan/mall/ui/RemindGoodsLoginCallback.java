/*
 * Login result callback registered by RemindGoodsListener. It calls remindGoods again for the
 * saved row only on "login_success".
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class RemindGoodsLoginCallback implements ResultCallback {
    final RemindGoodsListener remindListener;

    RemindGoodsLoginCallback(RemindGoodsListener remindGoodsListener) {
      remindListener = remindGoodsListener;
    }

    @Override
    public void onStatus(String msg) {
        if ("login_success".equals(msg))
          remindListener.adapter.remindGoods(remindListener.position);
    }
  }
