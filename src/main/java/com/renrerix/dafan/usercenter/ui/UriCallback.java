/*
 * Callback contract for handing a chosen Uri back to its requester.
 */
package com.renrerix.dafan.usercenter.ui;

import android.net.Uri;

public interface UriCallback {

    void onUriSelected(Uri uri);
}
