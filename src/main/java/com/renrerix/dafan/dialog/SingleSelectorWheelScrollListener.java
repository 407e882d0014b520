/*
 * Scroll listener for the single selector wheel. Its start and finish callbacks both leave the
 * dialog unchanged.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.WheelScrollListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class SingleSelectorWheelScrollListener implements WheelScrollListener {

    final SingleSelectorDialog dialog;

    SingleSelectorWheelScrollListener(SingleSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
