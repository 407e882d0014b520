/*
 * Records the chosen style on the goods detail screen. It finds the checked button in the group,
 * stores the matching value id of the first sale attribute in mStyleId, and then calls
 * queryAvailableStock.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class ProductStyleSelectListener implements RadioGroup.OnCheckedChangeListener {
    final MallGoodsDetailActivity activity;

    ProductStyleSelectListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons must sit at the same indices as the attribute values, so button 0 maps to value
        // 0. The group needs at least as many children as there are values.
        for (int position = 0; position < activity.mSaleAttributesesList
                .get(0).getSaleAttributeValues()
                .size(); position++) {
            RadioButton radioButton = (RadioButton) group
                    .getChildAt(position);
            if (radioButton.isChecked()) {
                activity.mStyleId = activity.mSaleAttributesesList
                        .get(0).getSaleAttributeValues().get(position)
                        .getId();
                Logger.debug(BaseActivity.TAG, "mStyleId:" + activity.mStyleId);
                activity.queryAvailableStock();
            }
        }
    }
}
