/*
 * Handles one page of the collocation list for the main screen. A refresh mode of 1 empties the
 * shared list first; a success reply then appends the parsed page and records whether it was the
 * last, while an un_login reply starts a login whose callback repeats the same load. Both adapters
 * are told after each change, and for any non-null reply the pull-to-refresh views and the loading
 * dialog are closed.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CollectionListResponseListener implements Response.Listener {

    final CollocationMainActivity activity;
    /**
     * 1 clears the list before the reply is applied; any other value keeps the current items and
     * appends the new page after them.
     */
    final int                     refreshMode;

    CollectionListResponseListener(CollocationMainActivity activity, int refreshMode) {
        this.activity = activity;
        this.refreshMode = refreshMode;
    }

    public void handleCollectionResponse(JSONObject response) {
        if (response != null) {
            // The list is cleared before the status is checked, so an error or un_login reply to a
            // full refresh leaves the screen empty.
            if (1 == refreshMode) {
                activity.mCollectionList.clear();
                activity.mMatchMainListAdapter.notifyDataSetChanged();
                activity.mMatchMainDetailAdapter.notifyDataSetChanged();
            }
            String status = response.optString("status");
            if ("un_login".equals(status)) {
                // log in again and reload the list once the login succeeds
                LoginManager mLoginManager = LoginManager.getInstance(activity);
                mLoginManager.login();
                Logger.debug(BaseActivity.TAG, "开始登陆");
                mLoginManager.setCallback(new CollectionLoginRetryCallback(this));
            }
            if ("success".equals(status)) {
                JSONObject content = response.optJSONObject("content");
                // isLastPage is false when the key is missing, since optBoolean falls back to
                // false.
                activity.isLastPage = content.optBoolean("isLastPage");
                JSONArray list = content.optJSONArray("list");
                Gson gson = new Gson();
                // A TypeToken subclass keeps the generic element type at runtime, so Gson builds
                // Collocation objects rather than generic maps.
                Type listType = new CollectionTypeToken(this).getType();
                ArrayList<Collocation> tempList = gson.fromJson(list.toString(), listType);
                activity.mCollectionList.addAll(tempList);
                activity.mMatchMainListAdapter.notifyDataSetChanged();
                activity.mMatchMainDetailAdapter.notifyDataSetChanged();
            }
            // Both refresh views and the loading dialog are closed for every status.
            activity.mPullToRefreshListView.onRefreshComplete();
            activity.mPullToRefreshGridView.onRefreshComplete();
            DialogUtil.dismissDialog(activity.mLoadingDialog);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCollectionResponse((JSONObject) response);
    }

}
