/*
 * Records the chosen size on the goods detail screen. It finds the checked button in the group,
 * stores the matching value id of the second sale attribute in mSizeId, and then calls
 * queryAvailableStock.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class ProductSizeSelectListener implements RadioGroup.OnCheckedChangeListener {
    final MallGoodsDetailActivity activity;

    ProductSizeSelectListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons must sit at the same indices as the attribute values, so button 2 maps to value
        // 2. mSaleAttributesesList needs at least two attributes.
        for (int position = 0; position < activity.mSaleAttributesesList
                .get(1).getSaleAttributeValues()
                .size(); position++) {
            RadioButton radioButton = (RadioButton) group
                    .getChildAt(position);
            if (radioButton.isChecked()) {
                activity.mSizeId = activity.mSaleAttributesesList
                        .get(1).getSaleAttributeValues().get(position)
                        .getId();
                Logger.debug(BaseActivity.TAG, "mSizeId:" + activity.mSizeId);
                activity.queryAvailableStock();
            }
        }
    }
}
