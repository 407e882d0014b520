package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.common.PhotoBrowseActivity;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

class TopicPublishImageClickListener implements AdapterView.OnItemClickListener {

	final TopicPublishActivity activity;

	TopicPublishImageClickListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position 9 is never handled, whatever the list size.
		if (9 != position) {

			Intent intent = new Intent();
			// 增加数据
			if (position == activity.mPhotoUpImageItemList.size() - 1
					&& activity.mPhotoUpImageItemList.size() < TopicPublishActivity.PHOTO_UP_NUM) {
				// The last entry is the add slot while under PHOTO_UP_NUM entries; it asks for
				// PHOTO_UP_NUM minus size more, so 4 entries allow 6.
				intent.setClass(activity, PhotoAlbumsActivity.class);
				intent.putExtra("PhotoAlbumsActivity", TopicPublishActivity.PHOTO_UP_NUM
						- activity.mPhotoUpImageItemList.size());
				activity.startActivityForResult(intent, 2001);
			} else {
				intent.setClass(activity, PhotoBrowseActivity.class);
				// Any other entry opens the browser with the photos' paths, the last entry (the add
				// placeholder) left out, starting at the tapped position.
				ArrayList<String> mList = new ArrayList<String>();
				for (int i = 0; i < activity.mPhotoUpImageItemList.size() - 1; i++) {
					mList.add(activity.mPhotoUpImageItemList.get(i).getPath());
				}
				intent.putExtra("photo_browse_activity_list", mList);
				intent.putExtra("photo_browse_activity_postion", position);
				intent.putExtra("\"photo_browse_activity_category", PhotoBrowseActivity.PHOTO_LOCAL);

				DialogUtil.startIntent(activity, intent);
			}
		}
	}
}
