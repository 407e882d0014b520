/*
 * Volley error callback for the tag request. It only dismisses the classify fragment's loading
 * dialog, so current data stays and the user sees no error.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;

class MallClassifyErrorListener implements Response.ErrorListener {

    final MallClassifyFragment classifyFragment;

    MallClassifyErrorListener(MallClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissDialog(classifyFragment.mLoadIngDialog);
    }
}
