/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): hands out the social service of a descriptor.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
