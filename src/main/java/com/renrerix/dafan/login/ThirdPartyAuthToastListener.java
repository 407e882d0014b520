/*
 * Umeng authorization callback that only reports the outcome. Completion with a bundle holding a
 * non-empty uid shows a success toast, while a null bundle or missing uid shows a failure toast.
 * Start, cancel and error do nothing.
 */
package com.renrerix.dafan.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ThirdPartyAuthToastListener implements UMAuthListener {

	final LoginActivity activity;

	 ThirdPartyAuthToastListener( LoginActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
	}

	@Override
	public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
		// The null check comes first, so getString is never called on a null bundle.
		if (arg0 == null || TextUtils.isEmpty(arg0.getString("uid"))) {
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "授权成功.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
	}

	@Override
	public void onStart(SHARE_MEDIA arg0) {
		
	}

}
