/*
 * Copies the tag at the changed index into the search box whenever a tag's check state changes.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.collocation.widget.OnMultiLineCheckedListener;

class TagCheckChangeListener implements OnMultiLineCheckedListener {

    final MallSearchActivity activity;

    TagCheckChangeListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(MultiLineCheckGroup multiLineCheckGroup, int index,
                              boolean isChecked) {
        // isChecked is not read, so unchecking also fills the box; index must lie within tagsList.
        activity.mEditText.setText((CharSequence) activity.tagsList.get(index));
    }
}
