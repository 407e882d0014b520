package com.renrerix.dafan.sport.ui;

import android.os.Handler;
import android.os.Message;

class IndoorSportHandler extends Handler {
    final IndoorSportItemActivity activity;

    IndoorSportHandler(IndoorSportItemActivity activity) {
        this.activity = activity;
    }

    /**
     * MSG_SATRT_SPORT, MSG_END_SPORT and MSG_FINISH_SPORT cycle the container from start to end to
     * ensure and back to start. Each step removes the layout the previous step added. Other codes
     * are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case IndoorSportItemActivity.MSG_SATRT_SPORT:
                activity.mContainerLayout.removeView(activity.mStartSportLayout);
                activity.mContainerLayout.addView(activity.mEndSportLayout);
                activity.startRecordNum();
                break;
            case IndoorSportItemActivity.MSG_END_SPORT:
                activity.mContainerLayout.removeView(activity.mEndSportLayout);
                activity.mContainerLayout.addView(activity.mEnsureSportLayout);
                activity.endRecordNum();
                break;
            case IndoorSportItemActivity.MSG_FINISH_SPORT:
                activity.mContainerLayout.removeView(activity.mEnsureSportLayout);
                activity.mContainerLayout.addView(activity.mStartSportLayout);
                break;
        }
    }
}
