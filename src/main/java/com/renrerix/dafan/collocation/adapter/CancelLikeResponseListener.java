/*
 * Handles the cancel-like reply for one row of CollocationLikeListAdapter and updates the clicked
 * check box directly instead of redrawing the list.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelLikeResponseListener implements Response.Listener {
    final CollocationLikeListAdapter adapter;
    final int position;
    final CheckBox box;

    CancelLikeResponseListener(CollocationLikeListAdapter adapter, int position, CheckBox box) {
        this.adapter = adapter;
        this.position = position;
        this.box = box;
    }

    public void handleCancelLikeResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                adapter.data.get(position).setLike(false);
                // On success the count string is parsed, lowered by one and stored back as a
                // string, so "5" becomes "4". It must hold a decimal integer, or Integer.valueOf
                // throws.
                adapter.data.get(position).setLikeCount(
                        Integer.valueOf(adapter.data.get(position).getLikeCount()) - 1 + "");
                // The box's checked state and text are read back from the updated model.
                box.setChecked(adapter.data.get(position).isLike());
                box.setText(adapter.data.get(position).getLikeCount());
                ToastUtil.showToast(adapter.context, R.string.cacel_like_success);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCancelLikeResponse((JSONObject) response);
    }
}
