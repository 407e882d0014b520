/*
 * Handles the like reply for one row of CollocationLikeListAdapter, updating the clicked check box
 * directly rather than redrawing the list.
 */
package com.renrerix.dafan.collocation.adapter;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class LikeResponseListener implements Response.Listener {
    final CollocationLikeListAdapter adapter;
    final int position;
    final CheckBox box;

    LikeResponseListener(CollocationLikeListAdapter adapter, int position, CheckBox box) {
        this.adapter = adapter;
        this.position = position;
        this.box = box;
    }

    public void handleLikeResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                adapter.data.get(position).setLike(true);
                // On success the count string is parsed and raised by one, so "12" becomes "13".
                // Integer.valueOf throws on a non-numeric count.
                adapter.data.get(position).setLikeCount(
                        Integer.valueOf(adapter.data.get(position).getLikeCount()) + 1 + "");
                // The text and checked state are read back from the updated model. A null reply or
                // any other status changes nothing here.
                box.setText(adapter.data.get(position).getLikeCount());
                box.setChecked(adapter.data.get(position).isLike());
                ToastUtil.showToast(adapter.context, R.string.add_like_success);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLikeResponse((JSONObject) response);
    }
}
