/*
 * Handles the two buttons of the reward picker dialog. Confirm copies the wheel's chosen amount
 * into the fragment's reward field and closes the dialog. Cancel only closes it, and other ids are
 * ignored.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;

class RewardDialogClickListener implements View.OnClickListener {
    final UpdateCollocationRewardFragment fragment;

    RewardDialogClickListener(UpdateCollocationRewardFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:

                // The wheel's current index picks from fragment.strings, so the wheel must have
                // exactly as many items as the array, or the lookup goes out of bounds.
                fragment.mAddReward.setText(fragment.strings[fragment.mWheelView.getCurrentItem()]);
                DialogUtil.dismissDialog(fragment.mRewardDialog);

                break;

            case R.id.cancel:

                DialogUtil.dismissDialog(fragment.mRewardDialog);

                break;

            default:
                break;
        }
    }
}
