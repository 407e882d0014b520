/*
 * Login result callback registered by ConfirmReceiveListener after an un_login reply. Only the
 * message "login_success" re-issues confirmReceive for the same row; every other status is
 * ignored.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class ConfirmReceiveLoginCallback2 implements ResultCallback {
    final ConfirmReceiveListener confirmListener;

    ConfirmReceiveLoginCallback2(ConfirmReceiveListener confirmReceiveListener) {
      confirmListener = confirmReceiveListener;
    }

    @Override
    public void onStatus(String msg) {
        if ("login_success".equals(msg))
          confirmListener.adapter.confirmReceive(confirmListener.position);
    }
  }
