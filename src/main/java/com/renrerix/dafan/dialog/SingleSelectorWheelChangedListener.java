/*
 * Keeps the single selector dialog's current text in step with its wheel. Each change looks up the
 * item in the dialog's data list, updates the text size when an adapter exists, and stores the
 * text in mCurrentText.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.common.widgets.views.OnWheelChangedListener;
import com.renrerix.dafan.common.widgets.views.WheelView;

class SingleSelectorWheelChangedListener implements OnWheelChangedListener {

    final SingleSelectorDialog dialog;

    SingleSelectorWheelChangedListener(SingleSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel's current item is used as an index into mData, so mData must cover every wheel
        // position.
        String currentText = dialog.mData.get(wheel.getCurrentItem());
        // With no adapter set, the size update is skipped, but mCurrentText is still updated.
        if (dialog.mSingleSelectorTextAdapter != null){
            dialog.setTextviewSize(currentText, dialog.mSingleSelectorTextAdapter);
        }
        dialog.mCurrentText = currentText;
    }
}
