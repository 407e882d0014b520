/*
 * Draws the user center function grid from UserFunctionItem entries. Each row has a title and a
 * RadioButton whose background is the item's icon. Rows are a third of the screen width tall. A
 * selected item gets white text, a checked button and a green background. Other items get grey
 * text, an unchecked button and a white background. Button clicks go to a
 * UserFunctionClickListener built with this adapter and the row position.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.usercenter.UserFunctionItem;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

public class UserFuntionAdapter extends AbstractBaseAdapter<UserFunctionItem> {
	/**
	 * Computed once in the constructor. For example, a 1080 px wide screen gives 360 px rows.
	 */
	private int itemHeight;

	public UserFuntionAdapter(Context context, ArrayList<UserFunctionItem> data) {
		super(context, data);
		itemHeight = ScreenUtil.getScreenWidth(context) / 3;
	}

	@Override
	public View createView(int position, View itemView, ViewGroup parent) {
		UserFunctionViewHolder holder;
		if (itemView == null) {
			holder = new UserFunctionViewHolder(this);
			itemView = inflater.inflate(R.layout.item_user_center_function,
					parent, false);
			holder.titleView = (TextView) itemView
					.findViewById(R.id.function_name);
			holder.radioButton = (RadioButton) itemView.findViewById(R.id.function_icon);
			// Only newly inflated rows get this height; recycled rows keep it from when they were
			// first made.
			itemView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
			itemView.setTag(holder);
		}else{
			holder = (UserFunctionViewHolder) itemView.getTag();
		}
		holder.titleView.setSelected(data.get(position).isSelected());
		holder.titleView.setText(data.get(position).getTitle());
		
		holder.radioButton.setBackgroundResource(data.get(position).getIconRes());
		
		// Both branches set text color, checked state and background, since a recycled row may
		// still show the other state.
		if (data.get(position).isSelected()) {
			holder.titleView.setTextColor(Color.parseColor("#ffffff"));
			holder.radioButton.setChecked(true);
			itemView.setBackgroundResource(R.color.green);
		} else {
			holder.titleView.setTextColor(Color.parseColor("#686868"));
			holder.radioButton.setChecked(false);
			itemView.setBackgroundResource(R.color.white);
		}
		
		// Replaced on every bind so a recycled row's button reports its current position.
		holder.radioButton.setOnClickListener(new UserFunctionClickListener(this, position));
		
		return itemView;
	}
}
