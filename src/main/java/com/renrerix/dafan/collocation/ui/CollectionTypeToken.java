/*
 * Captures the generic type ArrayList of Collocation so Gson can rebuild typed list elements from
 * a JSON array.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.Collocation;

import java.util.ArrayList;

class CollectionTypeToken extends TypeToken<ArrayList<Collocation>> {

    final CollectionListResponseListener listener;

    CollectionTypeToken(CollectionListResponseListener listener) {
        this.listener = listener;
    }
}
