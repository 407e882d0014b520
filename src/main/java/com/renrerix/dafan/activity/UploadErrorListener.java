/*
 * Volley error callback for the photo upload: it only logs the error under TestActivity's tag,
 * with no message to the user and no retry.
 */
package com.renrerix.dafan.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.Logger;

class UploadErrorListener implements Response.ErrorListener {
    final TestActivity activity;

    UploadErrorListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.debug(TestActivity.TAG, error.toString());
    }
}
