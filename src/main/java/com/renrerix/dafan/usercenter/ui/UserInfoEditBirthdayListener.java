/*
 * Writes the picked date both to the birthday view and to the pending update map under "birth".
 * The strings are joined with dashes as given, so year 1990, month 5 and day 12 become 1990-5-12.
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.common.dialogs.DateSelectListener;

class UserInfoEditBirthdayListener implements DateSelectListener {

    final UserInfoEditActivity activity;
    
    UserInfoEditBirthdayListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onDateSelected(String year, String month, String day) {
        activity.mMemberBirthDayView.setText(year + "-" + month + "-" + day);
        activity.map.put("birth", year + "-" + month + "-" + day);
    }
}
