package com.renrerix.dafan.mall.ui;

import android.widget.RadioGroup;

/** The score is the place of the checked button in the group: 1 to 5. */
class MallPublishProductCommentRatingListener implements RadioGroup.OnCheckedChangeListener {
    final MallPublishProductCommentActivity activity;

    MallPublishProductCommentRatingListener(MallPublishProductCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.score = group.indexOfChild(group.findViewById(checkedId)) + 1;
    }
}
