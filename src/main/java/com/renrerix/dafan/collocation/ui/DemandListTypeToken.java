/*
 * Subclassing TypeToken keeps ArrayList<CollocationDemand> available at runtime, so Gson can build
 * typed demand lists; the activity field is only stored.
 */
package com.renrerix.dafan.collocation.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.collocation.CollocationDemand;

import java.util.ArrayList;

class DemandListTypeToken extends TypeToken<ArrayList<CollocationDemand>> {

	/**
	 * 活动
	 */
	final CollocationMyDemandListActivity activity;

	DemandListTypeToken(CollocationMyDemandListActivity activity) {
		super();
		this.activity=activity;
	}


}
