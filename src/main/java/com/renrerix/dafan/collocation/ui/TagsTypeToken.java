/*
 * Keeps ArrayList<TagsEntity> as a runtime Type for Gson, used when TagsResponseListener parses
 * the content array.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.TagsEntity;

import java.util.ArrayList;

class TagsTypeToken extends TypeToken<ArrayList<TagsEntity>> {
    final TagsResponseListener outer;

    TagsTypeToken(TagsResponseListener tagsResponseListener){
        this.outer = tagsResponseListener;
    }
}
