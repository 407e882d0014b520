/*
 * Another TypeToken for ArrayList<AdContent>. It gives Gson the element type needed to parse ad
 * arrays for the sign-in screen.
 */
package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.AdContent;

import java.util.ArrayList;

class SignInAdTypeToken extends TypeToken<ArrayList<AdContent>> {
	final SignInActivity activity;
	
	SignInAdTypeToken(SignInActivity activity){
		this.activity = activity;
	}
}
