package com.renrerix.dafan.usercenter.ui;

import android.animation.ValueAnimator;

/**
 * While the calendar slides up, scrolls the page up with it.
 */
class MessageClickListener implements ValueAnimator.AnimatorUpdateListener {

    final SignInActivity activity;

    MessageClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.mParentView.scrollTo(0, 0);
    }
}
