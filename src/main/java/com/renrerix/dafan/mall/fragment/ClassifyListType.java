/*
 * Gson type token that captures ArrayList<Classify>, so a JSON array parses into a typed list
 * despite generic erasure.
 */
package com.renrerix.dafan.mall.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Classify;

import java.util.ArrayList;

class ClassifyListType extends TypeToken<ArrayList<Classify>> {

    final MallClassifyFragment classifyFragment;

    ClassifyListType(MallClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }
}
