/*
 * Highlights the tapped tab in the given layout and moves the indoor sport pager to the page index
 * stored in that tab's tag.
 */
package com.renrerix.dafan.sport.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LocalMotionTabClickListener implements View.OnClickListener {
    final LocalMotionActivity activity;
    final LinearLayout layout;
    final TextView textView;

    LocalMotionTabClickListener(LocalMotionActivity activity, LinearLayout layout, TextView
            textView) {
        this.activity = activity;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Every child of the layout must be a TextView, and all are reset to white before the
        // chosen tab is colored.
        for (int i = 0; i < layout.getChildCount(); i++) {
            ((TextView) layout.getChildAt(i)).setTextColor(Color.WHITE);
        }
        textView.setTextColor(0xfffd894a);
        // The tag must hold an Integer page index.
        activity.mIndoorSportPager.setCurrentItem((Integer) textView.getTag());
    }
}
