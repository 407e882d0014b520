/*
 * Subclass whose generic superclass carries ArrayList<Classify>, so getType gives Gson the full
 * list type for parsing categories.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Classify;

import java.util.ArrayList;

class ClassifyListTypeToken extends TypeToken<ArrayList<Classify>> {

    final MallSearchActivity activity;

    ClassifyListTypeToken(MallSearchActivity activity) {
        this.activity = activity;
    }

}
