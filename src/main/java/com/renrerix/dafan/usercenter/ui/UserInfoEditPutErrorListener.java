package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class UserInfoEditPutErrorListener implements Response.ErrorListener{

    final UserInfoEditActivity activity;
    
    UserInfoEditPutErrorListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    /**
     * A failed save dismisses the loading dialog shown on save and toasts the failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
        ToastUtil.showToast(activity, "修改失败");
    }

}
