/*
 * Logs the Renren user info requested by RenrenAuthListener as one key=value line per entry, when
 * the status is 200 and the map is non-null. Otherwise it logs the status.
 */
package com.renrerix.dafan.login;

import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.renrerix.dafan.util.Logger;

import java.util.Map;
import java.util.Set;

class RenrenUserInfoListener implements UMDataListener {

	final RenrenAuthListener authListener;

	 RenrenUserInfoListener( RenrenAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		// A 200 status with a null map also takes the error branch and logs 200.
		if(status == 200 && info != null){
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for(String key : keys){
				sb.append(key+"="+info.get(key).toString()+"\r\n");
			}
			Logger.debug("TestData", sb.toString());
		}else{
			Logger.debug("TestData","发生错误："+status);
			}
		
	}

	@Override
	public void onStart() {
		Toast.makeText(authListener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

}
