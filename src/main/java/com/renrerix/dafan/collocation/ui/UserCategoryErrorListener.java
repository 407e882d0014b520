/*
 * Volley error callback for a CollocationUserCategoryActivity request that ignores the error, so
 * no category lists are filled.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UserCategoryErrorListener implements ErrorListener {
    final CollocationUserCategoryActivity activity;

    UserCategoryErrorListener(CollocationUserCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
