/*
 * Volley success callback that passes the tag JSON response unchanged to the classify fragment's
 * handleTagEntityResponse.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class MallClassifyResponseListener implements Response.Listener<JSONObject> {

    final MallClassifyFragment classifyFragment;

    MallClassifyResponseListener(MallClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        classifyFragment.handleTagEntityResponse(response);
    }
}
