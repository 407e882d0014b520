/*
 * Supplies one comment cell per Integer in the list for the cooking-skill detail list. The cell
 * layout is inflated only when no recycled view is offered, and neither the item values nor the
 * position are read.
 */
package com.renrerix.dafan.diet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class CommentCookingAdapter extends AbstractBaseAdapter<Integer> {

	public CommentCookingAdapter(Context context, ArrayList<Integer> list) {
		super(context, list);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		return convertView == null ? inflater.inflate(R.layout.item_comment_cooking_skill, null) : convertView;
	}
	
}
