/*
 * Builds diet-menu cells for both the main screen grid and each DietMenuFragment page by inflating
 * once, tagging the cell with a DietMenuViewHolder and reusing recycled views.
 */
package com.renrerix.dafan.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over Integer items showing the diet menu cell.
 */
public class DietMenuAdapter extends AbstractBaseAdapter<Integer> {

	public DietMenuAdapter(Context context, ArrayList<Integer> list) {
		super(context, list);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		
		DietMenuViewHolder holder = null;
		if (convertView == null) {
			holder = new DietMenuViewHolder();
			convertView = inflater.inflate(R.layout.item_diet_menu, null);
			// The else branch recovers this tag by casting, so recycled views must come from this
			// adapter.
			convertView.setTag(holder);
		}else{
			holder = (DietMenuViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
	
}
