/*
 * Shows each ProductSource of the goods detail images as an ImageView and loads its picture with
 * Glide from a fixed server base plus the item's source path.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.ProductSource;

import java.util.ArrayList;

class GoodsImageAdapter extends AbstractBaseAdapter<ProductSource> {
	final MallGoodsDetailsFragment	fragment;

	public GoodsImageAdapter(MallGoodsDetailsFragment fragment, Context context, ArrayList<ProductSource> data) {
		super(context, data);
		this.fragment = fragment;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		ImageView productImageview = null;

		// A new view gets the FIT_CENTER scale type; a recycled convertView is cast and reused as
		// it is.
		if (null == convertView) {
			productImageview = new ImageView(context);
			productImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);

		} else {
			productImageview = (ImageView) convertView;
		}
		String url = data.get(position).getSource();
		// The source path is appended with no separator added, so a source of /a.jpg yields the
		// base followed directly by /a.jpg.
		String productUrl = "http://203.0.113.10:4080" + url;
		Glide.with(context).load(productUrl).into(productImageview);
		return productImageview;
	}
}
