package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.dialog.OnSingleSelectedListener;

class UserInfoEditValueListener implements OnSingleSelectedListener {

    final UserInfoEditActivity activity;
    
    UserInfoEditValueListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onSingleSelected(int requestCode, int which, String value) {
        switch (requestCode) {
        case 1001:
            activity.map.put("height", value);
            activity.mMemberHeightView.setText(value + "");
            break;

        case 1002:
            activity.map.put("weight", value);
            activity.mMemberWeightView.setText(value + "");
            break;

        case 1003:
            activity.map.put("waistline", value);
            activity.mMemberWaistView.setText(value + "");
            break;

        case 1004:
            activity.map.put("hipline", value);
            activity.mMemberHiplineView.setText(value + "");
            break;
        }
    }

}
