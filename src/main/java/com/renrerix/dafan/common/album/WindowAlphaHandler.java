/*
 * Maps message codes to window alpha: 1001 dims the window to 0.7 and 1002 restores 1.0, while
 * other codes do nothing. Because dispatchMessage itself is overridden, Runnables posted here are
 * not run.
 */
package com.renrerix.dafan.common.album;

import android.os.Handler;
import android.os.Message;

class WindowAlphaHandler extends Handler {

    final PhotoAlbumsActivity activity;

    WindowAlphaHandler(PhotoAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.setWindowAlpha(0.7f);
                break;
            case 1002:
                activity.setWindowAlpha(1.0f);
                break;
            default:
                break;
        }
    }
}
