/*
 * Parses the style-tag response for CollocationDemandLibraryActivity. On a "success" status, the
 * content array becomes TagsEntity objects through Gson and is appended to mTagsEntityList. A
 * MSG_STYLE_TAG message then makes the activity's handler fill the style check group.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.TagsEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TagsResponseListener implements Listener {
    final CollocationDemandLibraryActivity activity;

    TagsResponseListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    public void handleTagsResponse(JSONObject response) {
        if (response != null) {
            String status = response.optString("status");
            if ("success".equals(status)) {
                // Unlike the demand responses, content here is itself the array, not an object
                // wrapping one.
                JSONArray tagArray = response.optJSONArray("content");
                if(tagArray != null) {
                    Gson gson = new Gson();
                    TypeToken<ArrayList<TagsEntity>> token = new TagsTypeToken(this);
                    Type type = token.getType();
                    ArrayList<TagsEntity> collocationTagListBean = gson.fromJson(tagArray.toString(), type);

                    // The add must come before the send, because the MSG_STYLE_TAG case reads
                    // mTagsEntityList.
                    activity.mTagsEntityList.addAll(collocationTagListBean);

                    // The check group is filled through the handler, so setItems runs on the
                    // handler's Looper thread, not inside this callback.
                    activity.handler.sendEmptyMessage(CollocationDemandLibraryActivity.MSG_STYLE_TAG);
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTagsResponse((JSONObject) response);
    }
}
