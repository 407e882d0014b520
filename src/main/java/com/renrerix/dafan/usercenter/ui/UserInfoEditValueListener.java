/*
 * Applies a value picked in the single selector dialog. The dialog's request code picks the field,
 * and the value is both stored in the pending update map and shown in that field's view.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.dialog.OnSingleSelectedListener;
import com.renrerix.dafan.dialog.SingleSelectorDialog;

class UserInfoEditValueListener implements OnSingleSelectedListener {

    final UserInfoEditActivity activity;
    
    UserInfoEditValueListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onSingleSelected(int requestCode, int which, String value) {
        // Each request code maps to one key: height, weight, waistline or hipline. A code not
        // listed matches no case, so nothing is stored or shown.
        switch (requestCode) {
        case SingleSelectorDialog.HEIGHT:
            activity.map.put("height", value);
            activity.mMemberHeightView.setText(value + "");
            break;

        case SingleSelectorDialog.WEIGHT:
            activity.map.put("weight", value);
            activity.mMemberWeightView.setText(value + "");
            break;

        case SingleSelectorDialog.WAISE:
            activity.map.put("waistline", value);
            activity.mMemberWaistView.setText(value + "");
            break;

        case SingleSelectorDialog.HIPLINE:
            activity.map.put("hipline", value);
            activity.mMemberHiplineView.setText(value + "");
            break;
        }
    }

}
