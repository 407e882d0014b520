/*
 * Captures ArrayList<AdContent> as a runtime generic Type, so Gson can turn a JSON array into
 * AdContent items.
 */
package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.AdContent;

import java.util.ArrayList;

class SignInAdListTypeToken extends TypeToken<ArrayList<AdContent>>{

	final SignInActivity activity;
	
	SignInAdListTypeToken(SignInActivity activity){
		this.activity = activity;
	}
}
