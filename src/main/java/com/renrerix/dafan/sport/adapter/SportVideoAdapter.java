/*
 * Shows one indoor sport layout per video record. Recycled views are returned unchanged, so every
 * row looks the same whatever its data.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.SportVideo;

import java.util.ArrayList;

public class SportVideoAdapter extends AbstractBaseAdapter<SportVideo> {

	public SportVideoAdapter(Context context, ArrayList<SportVideo> data) {
		super(context, data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_indoor_sport, null);
		}
		return convertView;
	}

}
