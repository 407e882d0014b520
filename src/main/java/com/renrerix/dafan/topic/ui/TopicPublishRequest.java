/*
 * Multipart Volley request for publishing. It passes the method, URL, body and both listeners
 * unchanged to MultipartRequest and also keeps a reference to the publish activity.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.network.MultipartRequest;
import com.renrerix.dafan.network.multipart.MultipartBody;

import org.json.JSONObject;

class TopicPublishRequest extends MultipartRequest {

	final TopicPublishActivity activity;

	TopicPublishRequest(final TopicPublishActivity activity, int method, String url,
			MultipartBody multipartBody, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {

		super(method, url, multipartBody, listener, errorListener);

		this.activity = activity;
	}

}
