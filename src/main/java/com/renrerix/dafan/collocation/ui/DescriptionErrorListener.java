/*
 * Logs the VolleyError of an UpdateCollocationDescriptionFragment request at debug level under the
 * fragment's TAG. The user sees nothing and the screen stays open.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.Logger;

class DescriptionErrorListener implements ErrorListener {
    final UpdateCollocationDescriptionFragment fragment;

    DescriptionErrorListener(UpdateCollocationDescriptionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.debug(UpdateCollocationDescriptionFragment.TAG, error.toString());
    }
}
