/*
 * Subclassing Gson's TypeToken keeps ArrayList<AttentionEntity> as a runtime Type, which the
 * attention response listener reads through getType().
 */
package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.usercenter.bean.AttentionEntity;

import java.util.ArrayList;

class MemberAttentionTypeToken extends TypeToken<ArrayList<AttentionEntity>>{

	final MemberAttentionResponseListener listener;
	
	MemberAttentionTypeToken(MemberAttentionResponseListener listener){
		this.listener = listener;
	}
	
}
