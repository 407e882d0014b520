/*
 * Maps the after-sale radio choice to the activity's applyState code. The sales-return button sets
 * "2" and the money-return button sets "1"; any other id leaves the value as it was.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class MallAfterSaleRadioListener implements RadioGroup.OnCheckedChangeListener {
    final MallAfterSaleActivity activity;

    MallAfterSaleRadioListener(final MallAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sales_return_radioButton:
                activity.applyState = "2";
                break;
            case R.id.money_return_radioButton:
                activity.applyState = "1";
                break;
        }
    }
}
