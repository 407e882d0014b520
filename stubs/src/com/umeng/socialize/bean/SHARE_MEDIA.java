/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, RENREN, SINA, TENCENT, TWITTER;

    /** The request code an SSO handler of this platform answers to. */
    public int getReqCode() {
        return 5650 + ordinal();
    }
}
