/*
 * Handles the server's JSON reply to confirmReceive for one order row, using the row index
 * captured when the request was built. On success "1" it closes the loading dialog, starts a list
 * refresh and opens the comment screen with that order. On "0" it closes the dialog and shows a
 * failure toast. On status "un_login" it starts login and registers ConfirmReceiveLoginCallback2,
 * which re-sends the request for the same row once login succeeds.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ConfirmReceiveListener implements Response.Listener {
    final MallOrderListAdapter adapter;
    /**
     * Index into adapter.data. It is read when the reply arrives and again by the login callback,
     * so it must still name the same order at those times.
     */
    final int position;

    ConfirmReceiveListener(MallOrderListAdapter mallOrderListAdapter, int val) {
      adapter = mallOrderListAdapter;
      position = val;
    }

    public void handleResponse(JSONObject jsonObject){
      if ("1".equals(jsonObject.optString("success"))) {
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
          // The refresh is started before adapter.data is read on the next lines, and the order
          // passed to the comment screen is looked up by this same position.
          adapter.fragment.onPullDownToRefresh(adapter.fragment.mOrderListView);//更新列表
          Intent intent = new Intent(adapter.fragment.getActivity(),MallPublishOrderCommentActivity.class);
          intent.putExtra("MallPublishOrderCommentActivity", adapter.data.get(position));
          DialogUtil.startIntent(adapter.fragment.getActivity(), intent);
      } else if ("0".equals(jsonObject.optString("success"))) {
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
          ToastUtil.showToast(adapter.fragment.getActivity(), "确认收货失败");
      } else if ("un_login".equals(jsonObject.optString("status"))) {
          LoginManager loginManager = LoginManager.getInstance(adapter.fragment.getActivity());
          loginManager.login();
          loginManager.setCallback(new ConfirmReceiveLoginCallback2(this));
      }
    }

    @Override
    public void onResponse(Object obj) {
        // Volley passes the reply as Object; the cast assumes the request produces a JSONObject.
        handleResponse((JSONObject)obj);
    }
  }
