/*
 * Handles a Volley response for one page of demands. The page sits directly in the JSON object's
 * content, with an isLastPage flag and a list array that Gson turns into CollocationDemand
 * objects. The items are appended to the activity's shared list, the adapter redraws and the
 * pull-to-refresh view closes. A status other than "success" only closes the refresh, and a null
 * response does nothing.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.CollocationDemand;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DemandListResponseListener2 implements Listener {
    final CollocationDemandLibraryActivity activity;

    DemandListResponseListener2(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    public void handleListResponse(JSONObject response) {
        if (response != null) {
            String status = response.optString("status");
            if ("success".equals(status)) {
                JSONObject result = response.optJSONObject("content");
                if (result != null) {
                    // optBoolean yields false when the key is absent, so a missing flag reads as
                    // "more pages follow".
                    activity.isLastPage = result.optBoolean("isLastPage");
                    JSONArray tagArray = result.optJSONArray("list");

                    if (tagArray != null) {
                        Gson gson = new Gson();
                        TypeToken<ArrayList<CollocationDemand>> token = new DemandListTypeToken2(this);
                        Type type = token.getType();
                        ArrayList<CollocationDemand> collocationDemandsEntity = gson.fromJson(tagArray.toString(), type);

                        // The items are appended, so each page extends the rows already shown; for
                        // example, 20 rows plus a 10-item page gives 30 rows.
                        activity.mCollocationDemandsList.addAll(collocationDemandsEntity);
                        activity.mMatchDemandLibraryAdapter.notifyDataSetChanged();
                        activity.mMatchDemandLibraryListView.onRefreshComplete();
                    }


                }
            } else {
                activity.mMatchDemandLibraryListView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject, because any other type fails this cast with
        // ClassCastException.
        handleListResponse((JSONObject) response);
    }
}
