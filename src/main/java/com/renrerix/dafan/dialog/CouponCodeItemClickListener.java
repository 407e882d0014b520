/*
 * Handles a tap on a coupon row. It passes that coupon to the dialog's selection listener and
 * closes the dialog, unless the order price is below the coupon's minimum price.
 */
package com.renrerix.dafan.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.util.ToastUtil;

class CouponCodeItemClickListener implements AdapterView.OnItemClickListener {

    final CouponCodeDialog dialog;

    CouponCodeItemClickListener(CouponCodeDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener registered, a tap does nothing.
        if(dialog.onSelectCouponCodeListener != null){
            // The minimum price is a string that is parsed as a float. A minimum of "100" with
            // orderPrice 80 shows a toast and keeps the dialog open; an orderPrice of 100 passes.
            if(Float.valueOf(dialog.mCounponList.get(position).getMinPrice()) > dialog.orderPrice){
                ToastUtil.showToast(dialog.getContext(),"不满该劵最低消费");
            } else {
                dialog.onSelectCouponCodeListener.onCouponSelected(dialog.mCounponList.get(position));
                dialog.dismiss();
            }
        }
    }
}
