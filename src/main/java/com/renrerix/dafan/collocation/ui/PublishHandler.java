/*
 * Moves data that the publish screen's response handlers have stored into its check groups, on the
 * handler's Looper thread. For a style-tag code it copies each tag name into mTagsList. For an
 * occasion code it copies each dictionary name into mOccasionList. Each list then goes to its
 * check group through setItems.
 */
package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

class PublishHandler extends Handler {
    final CollocationDemandPublishActivity activity;

    PublishHandler(CollocationDemandPublishActivity activity) {
        this.activity = activity;
    }

    @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case CollocationDemandPublishActivity.MSG_STYLE_TAG:
			// mTagsList is appended to and not cleared, so it keeps any names already in it.
			for (int i = 0; i < activity.mTagsEntityList.size(); i++) {
                activity.mTagsList.add(activity.mTagsEntityList.get(i).getTagName());
			}

            activity.mTagsCheckGroup.setItems(activity.mTagsList);
			break;
		case CollocationDemandPublishActivity.MSG_OCCASION_TAG:
			for (int i = 0; i < activity.mOccasonEntityList.size(); i++) {
                activity.mOccasionList.add(activity.mOccasonEntityList.get(i).getDictdataName());
			}
			
			activity.mOccasionCheckGroup.setItems(activity.mOccasionList);
			
			break;
		default:
			break;
		}
	}
}
