/*
 * When scrolling of the maximum price wheel starts, this passes the current item's text and the
 * max adapter to the dialog's setTextviewSize. The end of scrolling leaves the dialog unchanged.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.WheelScrollListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class MaxMoneyWheelScrollListener implements WheelScrollListener{

    final MoneySelectorDialog dialog;

    MaxMoneyWheelScrollListener(MoneySelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // The item text is cast to String, so the adapter must return String values.
        String currentText = (String) dialog.mMaxTextAdapter.getItemText(wheel
                .getCurrentItem());
        dialog.setTextviewSize(currentText, dialog.mMaxTextAdapter);
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
