package com.renrerix.dafan.sport.ui;

import android.os.Handler;
import android.os.Message;

class IndoorSportHandler extends Handler {
    final IndoorSportItemActivity activity;

    IndoorSportHandler(IndoorSportItemActivity activity) {
        this.activity = activity;
    }

    /**
     * Messages 1, 2 and 3 cycle the container from start to end to ensure and back to start. Each
     * step removes the layout the previous step added. Other codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.mContainerLayout.removeView(activity.mStartSportLayout);
                activity.mContainerLayout.addView(activity.mEndSportLayout);
                activity.startRecordNum();
                break;
            case 2:
                activity.mContainerLayout.removeView(activity.mEndSportLayout);
                activity.mContainerLayout.addView(activity.mEnsureSportLayout);
                activity.endRecordNum();
                break;
            case 3:
                activity.mContainerLayout.removeView(activity.mEnsureSportLayout);
                activity.mContainerLayout.addView(activity.mStartSportLayout);
                break;
        }
    }
}
