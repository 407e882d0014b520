/*
 * Keeps ArrayList<CollocationDemand> as a runtime Type for Gson, used when
 * DemandPageResponseListener parses the page's list array.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.CollocationDemand;

import java.util.ArrayList;

class DemandPageTypeToken extends TypeToken<ArrayList<CollocationDemand>> {
    final DemandPageResponseListener outer;

    DemandPageTypeToken(DemandPageResponseListener demandPageResponseListener) {
        this.outer = demandPageResponseListener;
    }
}
