/*
 * Extends Gson's TypeToken so that ArrayList<FollowEntity> survives as a runtime Type for parsing
 * a fans page.
 */
package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.usercenter.bean.FollowEntity;

import java.util.ArrayList;

class MemberFansTypeToken extends TypeToken<ArrayList<FollowEntity>>{

	final MemberFansResponseListener listener;
	
	MemberFansTypeToken(MemberFansResponseListener listener){
		this.listener = listener;
	}
	
}
