package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.common.dialogs.AddressEnsureListener;

/** The region chosen in AddressDialog: its names show, the district's code (or the city's) is sent. */
class MallReceiveAddressRegionListener implements AddressEnsureListener {
    final MallReceiveAddressDetailActivity activity;

    MallReceiveAddressRegionListener(MallReceiveAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressEnsure(String provinceName, String cityName, String districtName, String cityCode,
            String districtCode) {
        activity.mCurrentRegionCode = districtName.isEmpty() ? cityCode : districtCode;
        activity.mRegionView.setText(provinceName + cityName + districtName);
    }
}
