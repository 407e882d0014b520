/*
 * When a size radio button is checked, this records the matching size name and id from the second
 * sale attribute group and then calls queryStock on the product dialog.
 */
package com.renrerix.dafan.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.util.Logger;

class SizeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ProductSelectorDialog dialog;

    SizeCheckedChangeListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Sizes are read from index 1, so at least two attribute groups are needed; with fewer, a
        // check is ignored.
        if (dialog.mSaleAttributesesList.size() >= 2){
            for(int i = 0;i < dialog.mSaleAttributesesList.get(1).getSaleAttributeValues().size();i++){
                // Buttons are matched to values by child position, so the group must hold one
                // button per size value, in the same order.
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                if (radioButton.isChecked()){
                    dialog.mSize = dialog.mSaleAttributesesList.get(1).getSaleAttributeValues().get(i).getName();
                    dialog.mSizeId = dialog.mSaleAttributesesList.get(1).getSaleAttributeValues().get(i).getId();
                    Logger.debug(ProductSelectorDialog.TAG, "mSizeId:" + dialog.mSizeId);
                    // queryStock runs after mSize and mSizeId are set.
                    dialog.queryStock();

                }
            }

        }
    }
}
