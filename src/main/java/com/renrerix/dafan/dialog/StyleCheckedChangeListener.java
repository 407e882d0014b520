/*
 * When a style radio button is checked, this records the matching style name and id from the first
 * sale attribute group and then calls queryStock on the product dialog.
 */
package com.renrerix.dafan.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.util.Logger;

class StyleCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ProductSelectorDialog dialog;

    StyleCheckedChangeListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Styles are read from index 0, yet two attribute groups are still required; with fewer, a
        // check is ignored.
        if (dialog.mSaleAttributesesList.size() >= 2){
            for(int i = 0;i < dialog.mSaleAttributesesList.get(0).getSaleAttributeValues().size();i++){
                // Buttons are matched to values by child position, so the group must hold one
                // button per style value, in the same order.
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                if (radioButton.isChecked()){
                    dialog.mStyle = dialog.mSaleAttributesesList.get(0).getSaleAttributeValues().get(i).getName();
                    dialog.mStyleId = dialog.mSaleAttributesesList.get(0).getSaleAttributeValues().get(i).getId();
                    Logger.debug(ProductSelectorDialog.TAG, "mStyleId:" + dialog.mStyleId);
                    // queryStock runs after mStyle and mStyleId are set.
                    dialog.queryStock();
                }
            }

        }
    }
}
