/*
 * Each click lowers the product count in the selector dialog by one and shows the new value.
 */
package com.renrerix.dafan.dialog;

import android.view.View;

class DecreaseCountClickListener implements View.OnClickListener {

    final ProductSelectorDialog dialog;

    DecreaseCountClickListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {

        // The count never goes below 1 here; at 1, a click changes nothing.
        if(dialog.mProductCount > 1){
            dialog.mProductCount--;
            dialog.mProductCountView.setText("" + dialog.mProductCount);
        }
    }
}
