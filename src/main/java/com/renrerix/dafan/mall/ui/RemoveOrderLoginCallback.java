/*
 * Login result callback registered by RemoveOrderListener. It calls removeOrder again for the
 * saved row only on "login_success".
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class RemoveOrderLoginCallback implements ResultCallback {
    final RemoveOrderListener removeListener;

    RemoveOrderLoginCallback(RemoveOrderListener removeOrderListener) {
      removeListener = removeOrderListener;
    }

    @Override
    public void onStatus(String msg) {
        if ("login_success".equals(msg))
          removeListener.adapter.removeOrder(removeListener.position);
    }
  }
