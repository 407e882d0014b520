/*
 * A failed header photo upload dismisses the shared loading dialog and shows a failure toast. The
 * save click starts both requests under that one dialog, so it closes even while the info update
 * is in flight.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

class UserInfoEditPhotoErrorListener implements Response.ErrorListener{

    final UserInfoEditActivity activity;
    
    UserInfoEditPhotoErrorListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(activity.mLoadingDialog);
        ToastUtil.showToast(activity, "修改失败");
    }

}
