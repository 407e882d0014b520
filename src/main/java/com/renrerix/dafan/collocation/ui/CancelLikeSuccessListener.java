/*
 * Applies a successful cancel-like reply to one row of the main screen's list: shows a toast,
 * clears that item's like flag, lowers its count by one, and redraws both this adapter and the
 * activity's list adapter.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelLikeSuccessListener implements Response.Listener {

    final CollocationMainAdapter adapter;
    final int                    position;

    CancelLikeSuccessListener(CollocationMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleCancelLikeResponse(JSONObject response) {
        if (response != null) {
            final String status = response.optString("status");
            if ("success".equals(status)) {
                ToastUtil.showToast(adapter.context, R.string.cacel_like_success);
                adapter.activity.mCollectionList.get(position).setLike(false);
                // The count is held as text: "12" is parsed, lowered to 11 and stored back as
                // "11"; a non-numeric count makes Integer.valueOf throw.
                adapter.activity.mCollectionList.get(position).setLikeCount(Integer.valueOf(adapter.data.get(position).getLikeCount()) - 1 + "");
                adapter.notifyDataSetChanged();
                adapter.activity.mMatchMainListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCancelLikeResponse((JSONObject) response);
    }
}
