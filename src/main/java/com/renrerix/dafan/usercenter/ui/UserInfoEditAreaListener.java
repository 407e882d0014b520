/*
 * Applies an address picked in the dialog to the edit screen. The shown area text and the stored
 * area code are set, and the code is written to the pending update map under "area".
 */
package com.renrerix.dafan.usercenter.ui;

import com.renrerix.dafan.common.dialogs.AddressEnsureListener;

class UserInfoEditAreaListener implements AddressEnsureListener{

    final UserInfoEditActivity activity;
    
    UserInfoEditAreaListener(UserInfoEditActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onAddressEnsure(String provinceName, String cityName,
            String districtName, String cityCode, String districtCode) {
        activity.mCurrentCountyCode = districtCode;
        activity.mMemberCurrentCityView.setText(provinceName + cityName + districtName);
        // An empty district name means only a province and city were picked. The city code and the
        // two-part name then replace the district values written just above.
        if (districtName.isEmpty()) {
            activity.mCurrentCountyCode = cityCode;
            activity.mMemberCurrentCityView.setText(provinceName + cityName);
        }
        activity.map.put("area", activity.mCurrentCountyCode);
        
    }
}
