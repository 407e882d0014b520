/*
 * Reacts to the minimum price wheel turning. It labels the chosen price with a currency sign,
 * pushes the maximum wheel up if that wheel sits below, and stores the price text in the dialog.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class MinMoneyWheelChangedListener implements OnWheelChangedListener {

    final MoneySelectorDialog dialog;

    MinMoneyWheelChangedListener(MoneySelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The label reads the wheel's current item rather than newValue.
        dialog.mMinPriceText.setText("￥" + dialog.mMinTextAdapter.getItemText(wheel.getCurrentItem()));

        // keep the maximum wheel from going below the minimum
        if(wheel.getCurrentItem() > dialog.mMaximumPrice.getCurrentItem()){
            dialog.mMaximumPrice.setCurrentItem(wheel.getCurrentItem());
        }

        // The item text is kept as a string in currentMinPrice and is then passed, with the min
        // adapter, to setTextviewSize.
        dialog.currentMinPrice = dialog.mMinTextAdapter.getItemText(wheel.getCurrentItem()).toString();
        dialog.setTextviewSize(dialog.currentMinPrice, dialog.mMinTextAdapter);

    }
}
