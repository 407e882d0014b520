/*
 * Supplies the product image cells of a liked collocation's nested list, loading each ItemsEntity
 * photo with Glide onto an ImageView with a gray border.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.ItemsEntity;

import java.util.ArrayList;

/**
 * 图片
 */
public class ImageAdapter extends AbstractBaseAdapter<ItemsEntity> {

	public ImageAdapter(Context context, ArrayList<ItemsEntity> data) {
		super(context, data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {

		// A new ImageView is built on every call and convertView is never reused, so no earlier
		// load or size can carry over into the cell.
		ImageView imageView = new ImageView(context);
		// The listener removes itself once it has made the view square.
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(new SquareImageLayoutListener(this, imageView));
		imageView.setBackgroundResource(R.drawable.shape_gray_border);
		Glide.with(context).load(data.get(position).getProductPhoto()).error(R.drawable.ic_launcher).into(imageView);
		return imageView;
	}
}
