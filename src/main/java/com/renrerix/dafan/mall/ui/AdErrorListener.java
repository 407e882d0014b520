/*
 * Volley error callback for the search ad request that takes no action, so a failure leaves the ad
 * list unchanged.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener implements Response.ErrorListener {

    final MallSearchActivity activity;

    AdErrorListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
