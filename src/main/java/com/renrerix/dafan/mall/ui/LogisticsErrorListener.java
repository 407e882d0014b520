/*
 * Volley error callback for the logistics request issued by MallOrderLogisticsActivity. It keeps a
 * reference to that activity.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogisticsErrorListener implements Response.ErrorListener {
		final MallOrderLogisticsActivity activity;

		LogisticsErrorListener(MallOrderLogisticsActivity mallOrderLogisticsActivity) {
			activity = mallOrderLogisticsActivity;
		}


		@Override
		public void onErrorResponse(VolleyError volleyError) {
		}
	}
