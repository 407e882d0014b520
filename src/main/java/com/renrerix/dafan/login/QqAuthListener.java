/*
 * Umeng authorization callbacks for QQ login that show a toast at each stage. On completion it
 * also asks the social controller for the QQ user's platform info, which QqUserInfoListener
 * receives and logs.
 */
package com.renrerix.dafan.login;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements UMAuthListener {

	final LoginActivity activity;

	QqAuthListener( LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The nested listener is given this object so it can reach the activity for its own toast.
	 */
	@Override
	public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
		Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
		//获取相关授权信息
		activity.mController.getPlatformInfo(activity, SHARE_MEDIA.QQ, new QqUserInfoListener(this));
		
	}

	@Override
	public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();	
	}

	@Override
	public void onStart(SHARE_MEDIA arg0) {
		Toast.makeText(activity, "授权开始", Toast.LENGTH_SHORT).show();
	}

}
