package com.renrerix.dafan.common.camera;

import android.os.Handler;
import android.os.Message;

/**
 * Handles MSG_RESET by re-enabling the shutter through resetClick; other messages are ignored.
 */
class ResetClickHandler extends Handler {

    final CustomCameraActivity activity;

    ResetClickHandler(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CustomCameraActivity.MSG_RESET:
                activity.resetClick();
                break;
            default:
                break;
        }
    }
}
