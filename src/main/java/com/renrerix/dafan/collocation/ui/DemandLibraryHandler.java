package com.renrerix.dafan.collocation.ui;

import android.os.Handler;
import android.os.Message;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * Created with no Looper, it runs on the thread that built it. Response listeners post message
 * codes to it.
 */
class DemandLibraryHandler extends Handler {
    final CollocationDemandLibraryActivity activity;

    DemandLibraryHandler(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Tag names are appended to mStyleList, so a repeated message adds them a second time.
            case 2001:
                for (int i = 0; i < activity.mTagsEntityList.size(); i++) {
                    activity.mStyleList.add(activity.mTagsEntityList.get(i).getTagName());
                }
                activity.mStyleCheckGroup.setItems(activity.mStyleList);
                break;
            // Occasion names come from getDictdataName. As with 2001, they are appended before
            // setItems.
            case 2002:
                for (int i = 0; i < activity.mOccasonEntityList.size(); i++) {
                    activity.mOccasionList.add(activity.mOccasonEntityList.get(i).getDictdataName());
                }
                activity.mOccasionCheckGroup.setItems(activity.mOccasionList);
                break;
            case 1001:
                ToastUtil.showToast(activity, R.string.pull_up_To_tip);
                activity.mMatchDemandLibraryListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
