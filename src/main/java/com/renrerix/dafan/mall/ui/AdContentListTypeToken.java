/*
 * Subclass whose generic superclass carries ArrayList<AdContent>, so getType gives Gson the full
 * list type for parsing ads.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.AdContent;

import java.util.ArrayList;

class AdContentListTypeToken extends TypeToken<ArrayList<AdContent>> {

    final MallSearchActivity activity;

    AdContentListTypeToken(MallSearchActivity activity) {
        this.activity = activity;
    }
}
