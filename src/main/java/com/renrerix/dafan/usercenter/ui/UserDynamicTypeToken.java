/*
 * Extends Gson's TypeToken so that ArrayList<CircleTopic> is available as a runtime Type when
 * parsing dynamic lists.
 */
package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.circle.CircleTopic;

import java.util.ArrayList;

class UserDynamicTypeToken extends TypeToken<ArrayList<CircleTopic>>{

	final UserDynamicFragment fragment;
	
	UserDynamicTypeToken(UserDynamicFragment fragment){
		this.fragment = fragment;
	}
	
}
