/*
 * Supplies the celebrity hall list by inflating item_celebrity_pavilion once for each new row and
 * returning recycled rows unchanged, so every row looks the same and no item data is bound.
 */
package com.renrerix.dafan.celebrity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class CelebrityPavilionAdapter extends AbstractBaseAdapter<String> {
	final CelebrityPavilionActivity activity;

	public CelebrityPavilionAdapter(CelebrityPavilionActivity activity, Context context, ArrayList<String> data) {
		super(context, data);
		this.activity = activity;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null root, inflate does not apply the item root's layout_ attributes.
			convertView = inflater.inflate(R.layout.item_celebrity_pavilion, null);
		}
		return convertView;
	}
}
