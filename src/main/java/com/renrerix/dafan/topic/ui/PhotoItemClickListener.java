/*
 * Photo tap handler on the topic detail screen. It launches PhotoBrowseActivity through
 * DialogUtil.startIntent, passing the activity's whole photo list and the tapped position so the
 * browser opens at that photo.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.common.PhotoBrowseActivity;
import com.renrerix.dafan.util.DialogUtil;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final TopicDetailTestActivity activity;

	PhotoItemClickListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, PhotoBrowseActivity.class);
		intent.putStringArrayListExtra("photo_browse_activity_list",
				activity.mPhotoList);
		intent.putExtra("photo_browse_activity_postion", position);
		DialogUtil.startIntent(activity, intent);
	}

}
