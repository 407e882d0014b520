/*
 * On click, rebuilds the selection with updatePhotoSelectNum before reading mPhotoSelectList, puts
 * that list in the result intent, sets result code 2002 and finishes.
 */
package com.renrerix.dafan.common.album;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.topic.ui.TopicPublishActivity;

class SelectDoneClickListener implements View.OnClickListener {

	final PhotoAlbumsActivity activity;

	SelectDoneClickListener(PhotoAlbumsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, TopicPublishActivity.class);
		activity.updatePhotoSelectNum();
		intent.putParcelableArrayListExtra(
				PhotoAlbumsActivity.PHOTO_ALBUMS_ACTIVITY, activity.mPhotoSelectList);
		activity.setResult(2002, intent);
		activity.finish();
	}
}
