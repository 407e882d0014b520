/*
 * Login result callback registered by ExtendReceivingListener. It re-sends extendReceiving for the
 * stored row only when the message equals "login_success".
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ExtendReceivingLoginCallback2 implements ResultCallback {
    final ExtendReceivingListener extendListener;

    ExtendReceivingLoginCallback2(ExtendReceivingListener extendReceivingListener) {
      extendListener = extendReceivingListener;
    }

    @Override
    public void onStatus(String msg) {
        if ("login_success".equals(msg))
          extendListener.adapter.extendReceiving(extendListener.position);
    }
  }
