/*
 * Handles the JSON reply to remindGoods. Success "1" closes the loading dialog and confirms with a
 * toast. "0" shows a failure toast and closes the dialog. Status "un_login" starts login and
 * registers RemindGoodsLoginCallback to resend the reminder for the same row. Toasts use the
 * adapter's context, not the fragment's activity.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class RemindGoodsListener implements Response.Listener {
    final MallOrderListAdapter adapter;
    final int position;

    RemindGoodsListener(MallOrderListAdapter mallOrderListAdapter, int val) {
      adapter = mallOrderListAdapter;
      position = val;
    }

    public void handleResponse(JSONObject jsonObject) {
      if ("1".equals(jsonObject.optString("success"))) {
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
          ToastUtil.showToast(adapter.context, "已经通知卖家");
      } else if ("0".equals(jsonObject.optString("success"))){
          ToastUtil.showToast(adapter.context, "通知失败");
          DialogUtil.dismissDialog(adapter.fragment.mLoadingDialog);
      } else if ("un_login".equals(jsonObject.optString("status"))) {
          LoginManager loginManager = LoginManager.getInstance(adapter.fragment.getActivity());
          loginManager.login();
          loginManager.setCallback(new RemindGoodsLoginCallback(this));
      }
    }

    @Override
    public void onResponse(Object obj) {
          this.handleResponse((JSONObject)obj);
      }
  }
