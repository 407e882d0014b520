/*
 * Lists integer values as text rows, keeping each row's text view in a DataHolder tag so recycled
 * rows skip the lookup.
 */
package com.renrerix.dafan.sport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class UserInforAdapter extends AbstractBaseAdapter<Integer> {

	public UserInforAdapter(Context context,ArrayList<Integer> data) {
		super(context,data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		DataHolder holder = null;
		if (convertView == null){
			holder = new DataHolder();
			convertView = inflater.inflate(R.layout.item_user_infor_setting, null);
			holder.dataView = (TextView) convertView.findViewById(R.id.data_of_user);
			convertView.setTag(holder);
		}else{
			holder = (DataHolder) convertView.getTag();

		}
		// String.valueOf(Object) is chosen for the boxed value, so a null element shows as the
		// text null instead of throwing.
		holder.dataView.setText(String.valueOf(data.get(position)));
		return convertView;
	}	
}
