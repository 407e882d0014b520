/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): the base of a platform's single-sign-on handler.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public abstract class UMSsoHandler {

    protected Context mContext;

    public abstract int getRequstCode();

    public abstract boolean isClientInstalled();

    public abstract void authorize(Activity activity, SocializeListeners.UMAuthListener listener);

    protected abstract void sendReport(boolean result);

    protected abstract CustomPlatform createNewPlatform();

    protected abstract void handleOnClick(CustomPlatform platform, SocializeEntity entity,
            SocializeListeners.SnsPostListener listener);

    public abstract boolean shareTo();

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
