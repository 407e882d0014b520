/*
 * Reacts to the maximum price wheel turning. It labels the chosen price with a currency sign,
 * pulls the minimum wheel down if that wheel sits above, and stores the price text in the dialog.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class MaxMoneyWheelChangedListener implements OnWheelChangedListener {

    final MoneySelectorDialog dialog;

    MaxMoneyWheelChangedListener(MoneySelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The label reads the wheel's current item rather than newValue.
        dialog.mMaxPriceText.setText("￥" + dialog.mMaxTextAdapter.getItemText(wheel.getCurrentItem()));

        // keep the minimum wheel from going above the maximum
        if(wheel.getCurrentItem() < dialog.mMinimumPrice.getCurrentItem()){
            dialog.mMinimumPrice.setCurrentItem(wheel.getCurrentItem());
        }

        // The item text is kept as a string in currentMaxPrice and is then passed, with the max
        // adapter, to setTextviewSize.
        dialog.currentMaxPrice = dialog.mMaxTextAdapter.getItemText(wheel.getCurrentItem()).toString();
        dialog.setTextviewSize(dialog.currentMaxPrice, dialog.mMaxTextAdapter);


    }
}
