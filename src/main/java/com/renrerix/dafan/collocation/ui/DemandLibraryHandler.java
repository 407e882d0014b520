/*
 * Moves data that network listeners have stored on CollocationDemandLibraryActivity into its
 * widgets, on the thread of the Looper the no-argument Handler constructor bound to. A listener
 * fills an entity list first and then sends a message code. The handler copies each entity's
 * display name into the matching string list and gives that list to a check group. A pull-finish
 * code only shows a tip and ends the list's refresh.
 */
package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class DemandLibraryHandler extends Handler {
    final CollocationDemandLibraryActivity activity;

    DemandLibraryHandler(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CollocationDemandLibraryActivity.MSG_STYLE_TAG:
                // mStyleList is appended to and never cleared here, so setItems receives every
                // name added to it so far.
                for (int i = 0; i < activity.mTagsEntityList.size(); i++) {
                    activity.mStyleList.add(activity.mTagsEntityList.get(i).getTagName());
                }
                activity.mStyleCheckGroup.setItems(activity.mStyleList);
                break;
            // Occasion names come from getDictdataName. As with MSG_STYLE_TAG, they are appended
            // before setItems.
            case CollocationDemandLibraryActivity.MSG_OCCASION_TAG:
                for (int i = 0; i < activity.mOccasonEntityList.size(); i++) {
                    activity.mOccasionList.add(activity.mOccasonEntityList.get(i).getDictdataName());
                }
                activity.mOccasionCheckGroup.setItems(activity.mOccasionList);
                break;
            // The loaded demand data is left untouched; only the tip appears and the pull
            // animation stops.
            case CollocationDemandLibraryActivity.MSG_PULL_TO_FINISH:
                ToastUtil.showToast(activity, R.string.pull_up_To_tip);
                activity.mMatchDemandLibraryListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
