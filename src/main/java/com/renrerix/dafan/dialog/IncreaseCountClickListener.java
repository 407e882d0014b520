/*
 * Each click raises the product count by one, up to the product's available stock. Toasts appear
 * when the cap is reached or the stock is empty.
 */
package com.renrerix.dafan.dialog;

import android.view.View;

import com.renrerix.dafan.util.ToastUtil;

class IncreaseCountClickListener implements View.OnClickListener {

    final ProductSelectorDialog dialog;

    IncreaseCountClickListener(ProductSelectorDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        boolean isNullOrEmpty = dialog.queryStock();
        if (isNullOrEmpty && dialog.mProduct != null){
            // The stock string is parsed as an int for each check. With stock 5 and count 4, the
            // count becomes 5 and the cap toast appears on the same click.
            if(dialog.mProductCount < Integer.valueOf(dialog.mProduct.getAvailableStock())){
                dialog.mProductCount++;
            }
            if(dialog.mProductCount >= Integer.valueOf(dialog.mProduct.getAvailableStock())){
                ToastUtil.showToast(dialog.getContext(),"已经是全部了");
            }
            // Stock of 0 or less sets the count to 0, after the cap toast has already shown.
            if(Integer.valueOf(dialog.mProduct.getAvailableStock()) <= 0){
                ToastUtil.showToast(dialog.getContext(),"货存不足，请选择其他商品");
                dialog.mProductCount = 0;
            }



            dialog.mProductCountView.setText("" + dialog.mProductCount);
        } else if (dialog.mProduct == null){
            ToastUtil.showToast(dialog.getContext(),"请选择商品颜色尺码");
        }
    }

}
