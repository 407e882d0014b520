/*
 * Builds cooking-skill grid cells for an Integer list by inflating one fixed layout per new cell
 * and tagging it with a holder. Recycled cells are returned as they are.
 */
package com.renrerix.dafan.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class DietCookingSkillAdapter extends AbstractBaseAdapter<Integer> {

	public DietCookingSkillAdapter(Context context, ArrayList<Integer> list) {
		super(context, list);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		
		CookingSkillViewHolder holder = null;
		if (convertView == null) {
			holder = new CookingSkillViewHolder();
			convertView = inflater.inflate(R.layout.item_diet_menu_cooking_skill, null);
			// The tag lets a recycled cell give its holder back in the else branch, and the cast
			// there needs every recycled view to come from this adapter.
			convertView.setTag(holder);
		}else{
			holder = (CookingSkillViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
	
}
