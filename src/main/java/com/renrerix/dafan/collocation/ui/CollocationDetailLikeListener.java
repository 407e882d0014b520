/*
 * Applies a successful like or unlike reply on the collocation detail screen. The current like
 * flag picks the direction: a liked detail becomes unliked and its count drops by one, otherwise
 * it becomes liked and the count rises by one; the new count text is then shown in the like box.
 * Afterwards a local broadcast with a fixed action tells in-process receivers that a like changed.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import org.json.JSONObject;

class CollocationDetailLikeListener implements Response.Listener {

    final CollocationDetailActivity activity;

    CollocationDetailLikeListener(CollocationDetailActivity activity) {
        this.activity = activity;
    }

    public void handleLikeResponse(JSONObject response) {
        if (response != null) {
            String status = response.optString("status");
            if ("success".equals(status)) {
                if (activity.mCollocationDetail.isLike()) {
                    activity.mCollocationDetail.setLike(false);
                    // The count is held as text: "7" is parsed, lowered to 6 and stored back as
                    // "6".
                    Integer likeCount = Integer.valueOf(activity.mCollocationDetail.getLikeCount()) - 1;
                    activity.mCollocationDetail.setLikeCount("" + likeCount);
                    activity.mCollocationLikeBox.setText(activity.mCollocationDetail.getLikeCount());
                } else {
                    activity.mCollocationDetail.setLike(true);
                    Integer likeCount = Integer.valueOf(activity.mCollocationDetail.getLikeCount()) + 1;
                    activity.mCollocationDetail.setLikeCount("" + likeCount);
                    activity.mCollocationLikeBox.setText(activity.mCollocationDetail.getLikeCount());
                }
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.qiumeng.ipang8.like_receiver"));
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLikeResponse((JSONObject) response);
    }
}
