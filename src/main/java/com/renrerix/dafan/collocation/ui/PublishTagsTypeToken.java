/*
 * Keeps ArrayList<TagsEntity> as a runtime Type for Gson on the publish screen, holding its
 * CollocationDemandPublishActivity.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.TagsEntity;

import java.util.ArrayList;

class PublishTagsTypeToken extends TypeToken<ArrayList<TagsEntity>> {
    final CollocationDemandPublishActivity activity;

    PublishTagsTypeToken(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }
}
