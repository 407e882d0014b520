/*
 * Fills a grid with six identical launcher-icon tiles, whatever list is passed in.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class PhotoAdapter extends AbstractBaseAdapter<String> {

	public PhotoAdapter(Context context, ArrayList<String> data) {
		super(context, data);
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call; convertView is not reused.
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(R.color.color_background);
		imageView.setImageResource(R.drawable.ic_launcher);
		return imageView;
	}

	@Override
	public int getCount() {
		// The count is fixed and the data list is never read, so its size has no effect.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}
}
