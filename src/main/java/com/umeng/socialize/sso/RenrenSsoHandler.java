/*
 * Runs Renren single sign-on authorization through the Renren SDK client and reports the outcome
 * to a UMAuthListener. The constructor stores the app credentials and obtains the client.
 * authorize() checks the credentials, configures the client, registers a login listener and starts
 * login. On success, that listener copies the token data into a Bundle. isClientInstalled()
 * accepts the Renren app only when its version is newer than 5.9.3.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renn.rennsdk.AccessToken;
import com.renn.rennsdk.RennClient;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.Log;

/**
 * 人人授权的Handler。<br>
 * 仅支持人人SSO授权。
 */
public class RenrenSsoHandler extends UMSsoHandler {

	private static final String TAG = RenrenSsoHandler.class.getName();
	/**
	 * All three credentials must be non-empty, as checked by isKeyValid(), or authorize() fails
	 * before any login.
	 */
	private String mAppId, mAppKey, mSecretKey;

	protected RennClient mRenrenClient = null;

	/**
	 * 构造函数。
	 * 
	 * @param context
	 *            Context
	 * @param AppId
	 *            应用的App ID
	 * @param AppKey
	 *            应用的App KEY
	 * @param SecretKey
	 *            应用的Secret Key
	 */
	public RenrenSsoHandler(Context context, String AppId, String AppKey,
			String SecretKey) {
		mContext = context.getApplicationContext();
		mAppId = AppId;
		mAppKey = AppKey;
		mSecretKey = SecretKey;
		// This client is reused by authorize(), which does nothing at all if it is null.
		mRenrenClient = RennClient.getInstance(mContext);

		// Missing credentials are only logged here; authorize() later reports them to its listener
		// as an error.
		if (!isKeyValid()) {
			Log.e(TAG,
					"请设置人人SSO授权时必须的APP ID，APP Key，Secret.否则将不能SSO授权.");
		}
	}

	/**
	 * 判断人人应用的APP ID、APP KEY以及SECRET KEY是否有效。
	 */
	private boolean isKeyValid() {
		return (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mAppKey) && !TextUtils
				.isEmpty(mSecretKey));
	}

	@Override
	public int getRequstCode() {
		return SHARE_MEDIA.RENREN.getReqCode();
	}


	@Override
	public boolean isClientInstalled() {
		String versionName = DeviceConfig.getAppVersion("com.renren.mobile.android", mContext);
		// Counts as installed only when a version name exists and is strictly newer than "5.9.3",
		// comparing each dotted part as a number, so version "5.9.3" itself is rejected.
		return DeviceConfig.isAppInstalled("com.renren.mobile.android", mContext) && versionName!=null && compareVersion(versionName, "5.9.3")>0;
	}

	private static int compareVersion(String version, String base) {
		String[] a = version.split("\\.");
		String[] b = base.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			long x = versionPart(a, i);
			long y = versionPart(b, i);
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static long versionPart(String[] parts, int i) {
		if (i >= parts.length) {
			return 0;
		}
		// Keeps only the leading digits of the part, so "3beta" gives 3 and "rc1" gives an empty
		// string, which counts as 0.
		String digits = parts[i].replaceAll("^(\\d*).*$", "$1");
		return digits.length() == 0 ? 0 : Long.parseLong(digits);
	}

	@Override
	public void authorize(Activity activity, final UMAuthListener listener) {

		if (activity != null) {
			mContext = activity.getApplicationContext();
		}

		if (!isKeyValid()) {
			// Returns before onStart, so the listener gets an error without a start event.
			listener.onError(new SocializeException("人人SSO时APP ID、APP Key、Secret为空"), SHARE_MEDIA.RENREN);
			return;
		}

		if (null != mRenrenClient) {
			// Credentials and scope are applied on every call, before login is started.
			mRenrenClient.init(mAppId, mAppKey, mSecretKey);
			mRenrenClient
					.setScope("publish_feed status_update photo_upload publish_share");
			listener.onStart(SHARE_MEDIA.RENREN);
			mRenrenClient.setLoginListener(new RennClient.LoginListener() {
				@Override
				public void onLoginCanceled() {
					listener.onCancel(SHARE_MEDIA.RENREN);
				}

				@Override
				public void onLoginSuccess() {
					// The Bundle keys are what listeners read; uid and expiresIn are stored as
					// strings.
					AccessToken accessToken = mRenrenClient.getAccessToken();
					Bundle bundle = new Bundle();
					bundle.putString("access_token", accessToken.accessToken);
					bundle.putString("uid", String.valueOf(mRenrenClient.getUid()));
					bundle.putString("expires_in", String.valueOf(accessToken.expiresIn));
					bundle.putString("refresh_token", accessToken.refreshToken);
					listener.onComplete(bundle, SHARE_MEDIA.RENREN);
				}
			});
			// Login starts only after the listener is registered, so the result reaches it.
			mRenrenClient.login(activity);
		}

	}

	@Override
	protected void sendReport(boolean arg0) {
		
	}

	@Override
	protected CustomPlatform createNewPlatform() {
		return null;
	}

	@Override
	protected void handleOnClick(CustomPlatform platform, SocializeEntity entity,
			SnsPostListener listener) {
		
	}

	@Override
	public boolean shareTo() {
		// Returns false, so sharing is not offered through this handler.
		return false;
	}

	@Override
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {

	}

}
