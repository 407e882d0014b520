/*
 * Keeps ArrayList<OccasionsEntity> as a runtime Type so Gson can turn a JSON array into occasion
 * entities; it holds a DemandLibraryResponseListener reference.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.OccasionsEntity;

import java.util.ArrayList;

class OccasionsTypeToken extends TypeToken<ArrayList<OccasionsEntity>> {
    final DemandLibraryResponseListener outer;

    OccasionsTypeToken(DemandLibraryResponseListener demandLibraryResponseListener){
        this.outer = demandLibraryResponseListener;
    }
}
