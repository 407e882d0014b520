/*
 * Records the checked gender radio button in the pending update map under "gender": the man button
 * stores "0" and the other listed button stores "1".
 */
package com.renrerix.dafan.usercenter.ui;

import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class UserInfoEditGenderListener implements RadioGroup.OnCheckedChangeListener {

    final UserInfoEditActivity activity;
    
    UserInfoEditGenderListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.man_radio_button:
            activity.map.put("gender", "0");
            break;
        case R.id.womenMan_radio_button:
            activity.map.put("gender", "1");
            break;
        // Any other checked id, including -1 when the selection is cleared, leaves the stored
        // gender as it was.
        default:
            break;
        }
    }
}
