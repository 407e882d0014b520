/*
 * Loads the occasion entries for the demand library screen: on a success reply whose content is a
 * JSON array it parses the array with Gson, appends the items to the activity's occasion list and
 * signals the activity's handler. Other statuses, a null reply or a missing array leave the list
 * unchanged and send no message.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DemandLibraryResponseListener implements Response.Listener {

    final CollocationDemandLibraryActivity activity;

    DemandLibraryResponseListener(CollocationDemandLibraryActivity activity) {
        this.activity = activity;
    }

    public void handleLibraryResponse(JSONObject response) {
        if (response != null) {
            final String status = response.optString("status");
            if ("success".equals(status)) {
                final JSONArray contentArray = response.optJSONArray("content");
                if (null != contentArray) {
                    final Gson gson = new Gson();
                    // The TypeToken subclass supplies the list's generic type so Gson builds typed
                    // elements.
                    final Type listType = new OccasionsTypeToken(this).getType();
                    final ArrayList tempList = gson.fromJson(contentArray.toString(), listType);
                    activity.mOccasonEntityList.addAll(tempList);
                    // MSG_OCCASION_TAG is sent only after addAll, so the activity's handler already
                    // sees the new items.
                    activity.handler.sendEmptyMessage(CollocationDemandLibraryActivity.MSG_OCCASION_TAG);
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLibraryResponse((JSONObject) response);
    }
}
