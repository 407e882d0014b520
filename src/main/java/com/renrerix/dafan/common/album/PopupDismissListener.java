/*
 * Whenever the popup closes, by any route, restores the activity window to full opacity through
 * setWindowAlpha(1f).
 */
package com.renrerix.dafan.common.album;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PhotoAlbumsActivity activity;

    PopupDismissListener(PhotoAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
