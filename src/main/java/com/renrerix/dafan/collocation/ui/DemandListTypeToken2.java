/*
 * Keeps ArrayList<CollocationDemand> as a runtime Type for Gson, used when
 * DemandListResponseListener2 parses a page's list array.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.CollocationDemand;

import java.util.ArrayList;

class DemandListTypeToken2 extends TypeToken<ArrayList<CollocationDemand>> {

    final DemandListResponseListener2 outer;

    DemandListTypeToken2(DemandListResponseListener2 demandListResponseListener2){
        this.outer = demandListResponseListener2;
    }
}
