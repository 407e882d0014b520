/*
 * Handles the JSON reply to removeOrder for one row. Success "1" closes the loading dialog and
 * reloads the list through the fragment's pull-down refresh instead of removing the row locally.
 * "0" closes the dialog with a toast. Status "un_login" starts login and registers
 * RemoveOrderLoginCallback for a retry at the same position.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class RemoveOrderListener implements Response.Listener {
    final MallOrderListAdapter adapter;
    final int position;

    RemoveOrderListener(MallOrderListAdapter mallOrderListAdapter, int val) {
      adapter = mallOrderListAdapter;
      position = val;
    }

    public void handleResponse(JSONObject jsonObject){
      if ("1".equals(jsonObject.optString("success"))) {
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
          adapter.fragment.onPullDownToRefresh(adapter.fragment.mOrderListView);
      } else if ("0".equals(jsonObject.optString("success"))) {
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
          ToastUtil.showToast(adapter.fragment.getActivity(), "取消订单失败");
      } else if ("un_login".equals(jsonObject.optString("status"))) {
          LoginManager loginManager = LoginManager.getInstance(adapter.fragment.getActivity());
          loginManager.login();
          loginManager.setCallback(new RemoveOrderLoginCallback(this));
      }
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((JSONObject)obj);
    }
  }
