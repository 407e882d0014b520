/*
 * Opens the topic detail screen for a tapped dynamic row. The item at the clicked position in the
 * fragment's list is put into the intent, and DialogUtil starts the activity.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.topic.ui.TopicDetailTestActivity;
import com.renrerix.dafan.util.DialogUtil;

class UserDynamicItemClickListener implements AdapterView.OnItemClickListener{

	final UserDynamicFragment fragment;
	
	UserDynamicItemClickListener(UserDynamicFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				TopicDetailTestActivity.class);
		intent.putExtra("TopicDetailTestActivity",
				(Parcelable) fragment.mDynamicList.get(position));
		DialogUtil.startIntent(fragment.getActivity(), intent);
		
	}

}
