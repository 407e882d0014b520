/*
 * Volley success callback for the logistics request. It casts the reply to JSONObject and passes
 * it unchanged to MallOrderLogisticsActivity.handleDeliveryResponse.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class LogisticsListener implements Response.Listener {
		final MallOrderLogisticsActivity activity;

		LogisticsListener(MallOrderLogisticsActivity mallOrderLogisticsActivity) {
			activity = mallOrderLogisticsActivity;
		}

		public void handleResponse(JSONObject jsonObject) {
			activity.handleDeliveryResponse(jsonObject);
		}

		@Override
		public void onResponse(Object obj) {
			this.handleResponse((JSONObject)obj);
		}
	}
