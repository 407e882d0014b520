/*
 * Animator frame callback that watches a float animation and, once the value reaches 90, puts a
 * coin display into its revealed state: fixed coin text, reward view shown, hint view hidden.
 */
package com.renrerix.dafan.usercenter.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class CoinAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final RewardHost owner;
    final TextView coinText;
    final View rewardView;
    final View hintView;

    CoinAnimationListener(RewardHost host,
                          TextView coinText,
                          View rewardView,
                          View hintView) {
        this.owner = host;
        this.coinText = coinText;
        this.rewardView = rewardView;
        this.hintView = hintView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values, as ValueAnimator.ofFloat does; an int animator
        // would make this cast throw.
        Float value = (Float) valueAnimator.getAnimatedValue();
        Logger.debug(BaseActivity.TAG, "" + value);
        // Applies on every frame from 90 up and repeats the same text and visibility each time.
        // For example, 89.9 changes nothing, while 90.0 and 100.0 both reveal the reward.
        if(value >= 90.0f) {
            coinText.setText("16金币");
            rewardView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.INVISIBLE);
        }
    }
}
