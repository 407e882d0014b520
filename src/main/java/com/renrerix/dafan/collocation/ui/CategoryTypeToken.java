/*
 * Subclassing TypeToken keeps the generic type ArrayList<CollocationTagListBean> at runtime, so
 * UserCategoryListener can hand its Type to Gson.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.CollocationTagListBean;

import java.util.ArrayList;

class CategoryTypeToken extends TypeToken<ArrayList<CollocationTagListBean>>{
    final UserCategoryListener outer;

    CategoryTypeToken(UserCategoryListener outer){
        this.outer = outer;
    }
}
