/*
 * Applies a successful like reply to one row of the main list: shows a toast, sets that item's
 * like flag, adds one to its count, and redraws this adapter and the activity's list adapter.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class LikeSuccessListener implements Response.Listener {

    final CollocationMainAdapter adapter;
    /**
     * Row index captured when the request was sent; it indexes the activity's collection list.
     */
    final int                    position;

    LikeSuccessListener(CollocationMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleLikeResponse(JSONObject response) {
        if (response != null) {
            String status = response.optString("status");
            if ("success".equals(status)) {
                ToastUtil.showToast(adapter.context, R.string.add_like_success);
                adapter.activity.mCollectionList.get(position).setLike(true);
                // The count is held as text: "12" is parsed, raised to 13 and stored back as "13".
                adapter.activity.mCollectionList.get(position)
                        .setLikeCount(Integer.valueOf(adapter.activity.mCollectionList.get(position).getLikeCount()) + 1 + "");
                adapter.notifyDataSetChanged();
                adapter.activity.mMatchMainListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLikeResponse((JSONObject) response);
    }
}
