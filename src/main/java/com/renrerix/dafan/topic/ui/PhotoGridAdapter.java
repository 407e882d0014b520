/*
 * Builds the photo-grid cells for TopicPublishActivity. Each cell is a new square ImageView, sized
 * so five fit across the screen, and Glide loads the item's path into it. While fewer than ten
 * items are held, the last item is drawn as the add-photo button instead of an image.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

class PhotoGridAdapter extends AbstractBaseAdapter<PhotoUpImageItem> {
	final TopicPublishActivity activity;

	public PhotoGridAdapter(TopicPublishActivity activity, Context context, ArrayList data) {
		super(context, data);
		this.activity = activity;
	}

	@Override
	public View createView(int position, View view, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		// five square cells per row, separated by four spacings
		int size = (ScreenUtil.getScreenWidth(context) - activity.mResources.getDimensionPixelSize(R.dimen.item_grid_spacing01) * 4) / 5;
		// Worked example: with a 1080 px screen and 10 px spacing, (1080 - 40) / 5 = 208, so each
		// cell is 208 by 208 px, and integer division drops any remainder.
		imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// the last cell is the "add photo" button while fewer than ten items are present
		if (position == data.size() - 1 && 10 > data.size()) {
			// With data.size() 4, position 3 shows the button; at size 10, every cell loads its
			// path.
			imageView.setImageResource(R.drawable.topic_btn_add_photo);
		} else {
			// The image is requested at 300 by 300 with fitCenter.
			Glide.with(context).load(data.get(position).getPath()).override(300, 300).fitCenter().into(imageView);
			Logger.debug(TopicPublishActivity.TAG, "select photo address:" + data.get(position).getPath());
		}
		return imageView;
	}

}
