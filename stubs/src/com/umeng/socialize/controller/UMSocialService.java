/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt). The service can't be reached from here: an authorisation answers its listener's
 * onError, and platform data answers onStart, then onComplete with no data and a failure status.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {

    /** The status onComplete gets when the service doesn't answer. */
    static final int UNREACHABLE = 40000;

    final String descriptor;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(new SocializeException(platform + " authorisation service unreachable"), platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
        listener.onStart();
        listener.onComplete(UNREACHABLE, null);
    }
}
