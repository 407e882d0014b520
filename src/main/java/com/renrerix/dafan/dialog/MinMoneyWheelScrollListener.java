/*
 * Scroll listener for the minimum price wheel. Both its start and finish callbacks leave the
 * dialog unchanged; it only holds a reference to that dialog.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.WheelScrollListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class MinMoneyWheelScrollListener implements WheelScrollListener {

    final MoneySelectorDialog dialog;

    MinMoneyWheelScrollListener(MoneySelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
