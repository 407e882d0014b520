/*
 * When a like request fails, sets the checkbox back to the liked state recorded in the adapter
 * data for that position, dropping the toggle made by the tap.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener2 implements Response.ErrorListener {

	final CollocationMainAdapter2 adapter;
	final CheckBox checkBox;
	final int position;

	LikeErrorListener2(CollocationMainAdapter2 adapter, CheckBox checkBox, int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		checkBox.setChecked(adapter.data.get(position).isLike());
	}

}
