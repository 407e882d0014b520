/*
 * Gson type token that captures ArrayList<Ad>, so a JSON array of ads parses into a typed list.
 */
package com.renrerix.dafan.mall.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.mall.bean.Ad;

import java.util.ArrayList;

class AdListType extends TypeToken<ArrayList<Ad>> {

    final MallMainFragment mainFragment;

    AdListType(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
