/*
 * Turns a JSON array of category groups into CollocationTagListBean objects with Gson. It copies
 * the first three groups' tags into the activity's figure, part and Skinhair lists, then has the
 * activity show them through adapteDataToView.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

import com.renrerix.dafan.bean.collocation.CollocationTagListBean;

class UserCategoryListener implements Listener {
    final CollocationUserCategoryActivity activity;

    UserCategoryListener(CollocationUserCategoryActivity activity){
        this.activity = activity;
    }

    public void handleCategoryResponse(JSONArray response) {
        if (response != null) {
            Gson gson = new Gson();
            TypeToken<ArrayList<CollocationTagListBean>> token = new CategoryTypeToken(this);
            Type type = token.getType();
            ArrayList<CollocationTagListBean> list = gson.fromJson(response.toString(), type);

            // At least three groups are needed. Index 0 feeds mCollocationFigureCategory, 1 feeds
            // mCollocationPartCategory and 2 feeds mCollocationSkinhairCategory, and any further
            // groups are ignored. With fewer than three, nothing is added and the view is not
            // updated.
            if(list.size() >= 3){
                activity.mCollocationFigureCategory.addAll(list.get(0).getTags());
                activity.mCollocationPartCategory.addAll(list.get(1).getTags());
                activity.mCollocationSkinhairCategory.addAll(list.get(2).getTags());

                // Called only after all three lists are filled, so the view sees them complete.
                activity.adapteDataToView();
            }

        }
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONArray; any other type throws ClassCastException here.
        handleCategoryResponse((JSONArray) response);
    }
}
