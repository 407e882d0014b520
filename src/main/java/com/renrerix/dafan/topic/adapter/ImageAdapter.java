/*
 * Shows topic images in a grid as square, centre-cropped ImageViews that Glide loads from each
 * item's original image path.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleTopicImage;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;

public class ImageAdapter extends AbstractBaseAdapter<CircleTopicImage> {

	private static int imageSize;

	public ImageAdapter(Context context, ArrayList<CircleTopicImage> data) {
		super(context, data);
		// imageSize is static, so all instances share it and each construction recomputes it.
		// Three columns fill the screen width minus four small spacings: a 1080 px screen with 8
		// px spacing gives (1080 − 32) / 3 = 349 px.
		imageSize = (ScreenUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.spacing_small) * 4) / 3;
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		EmptyViewHolder holder;
		if (convertView == null) {
			holder = new EmptyViewHolder();
			convertView = new ImageView(context);
			convertView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
			((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// This runs on every bind, for new and recycled views alike, so a reused view switches to
		// the new URL; window_bg fills the view while loading and on error.
		Glide.with(context).load(UrlConfig.getServiceImagePath(data.get(pos).getOriginalImg()))
				.placeholder(R.color.window_bg)
				.error(R.color.window_bg).into((ImageView) convertView);
		return convertView;
	}
}
