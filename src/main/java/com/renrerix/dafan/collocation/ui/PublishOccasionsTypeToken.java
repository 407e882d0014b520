/*
 * Keeps ArrayList<OccasionsEntity> as a runtime Type for Gson on the publish screen; it stores the
 * CollocationDemandPublishActivity it was built with.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.OccasionsEntity;

import java.util.ArrayList;

class PublishOccasionsTypeToken extends TypeToken<ArrayList<OccasionsEntity>> {
    final CollocationDemandPublishActivity activity;

    PublishOccasionsTypeToken(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }
}
