package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.collocation.widget.OnMultiLineCheckedListener;

/**
 * Copies the chosen tag into the search box.
 */
class TagCheckChangeListener implements OnMultiLineCheckedListener {

    final MallSearchActivity activity;

    TagCheckChangeListener(MallSearchActivity paramMallSearchActivity) {
        this.activity = paramMallSearchActivity;
    }

    @Override
    public void onItemChecked(MultiLineCheckGroup tCheckGroup, int paramInt,
                              boolean paramBoolean) {
        // The checked flag is ignored, so unchecking a tag also fills in its text.
        activity.mEditText.setText((CharSequence) activity.tagsList.get(paramInt));
    }
}
