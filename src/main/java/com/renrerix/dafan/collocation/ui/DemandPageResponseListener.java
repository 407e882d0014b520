/*
 * Handles a Volley response for one page of demands, where the page is nested one level deeper
 * than in DemandListResponseListener2, under content.page. From there it reads isLastPage and a
 * list array, which Gson turns into CollocationDemand objects. It appends them to the activity's
 * shared list, redraws through the adapter and closes the pull-to-refresh view. A status other
 * than "success" only closes the refresh, and a null response does nothing.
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

class DemandPageResponseListener implements Listener {
    final CollocationDemandLibraryActivity activity;

    DemandPageResponseListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    public void handlePageResponse(JSONObject response) {
        if (response != null) {
            String status = response.optString("status");
            if ("success".equals(status)) {
                JSONObject result = response.optJSONObject("content");
                if (result != null) {
                    // The page object must sit inside content; without it no flag is read and
                    // nothing is added.
                    JSONObject page = result.optJSONObject("page");
                    if( page != null){
                        // optBoolean returns false for a missing key, so an absent flag is read as
                        // more pages to come.
                        activity.isLastPage = page.optBoolean("isLastPage");
                        JSONArray tagArray = page.optJSONArray("list");

                        if(tagArray != null) {
                            Gson gson = new Gson();
                            TypeToken<ArrayList<CollocationDemand>> token = new DemandPageTypeToken(this);
                            Type type = token.getType();
                            ArrayList<CollocationDemand> collocationDemandsEntity = gson.fromJson(tagArray.toString(), type);

                            // addAll appends, so rows from earlier pages stay in place and this
                            // page follows them.
                            activity.mCollocationDemandsList.addAll(collocationDemandsEntity);
                            activity.mMatchDemandLibraryAdapter.notifyDataSetChanged();
                            activity.mMatchDemandLibraryListView.onRefreshComplete();

                        }
                    }


                }
            } else {
                activity.mMatchDemandLibraryListView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject; any other type throws ClassCastException at this
        // cast.
        handlePageResponse((JSONObject) response);
    }
}
