package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.Collocation;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<Collocation> available at runtime despite erasure, so Gson
 * can read it; the listener field is only stored.
 */
class CollocationListTypeToken extends TypeToken<ArrayList<Collocation>> {
	
	final CollocationListResponseListener listener;

	CollocationListTypeToken(CollocationListResponseListener l) {
		this.listener=l;
	}

}
