/*
 * Holds the text view of one recycled coupon row, so the view is not looked up again on reuse.
 */
package com.renrerix.dafan.dialog;

import android.widget.TextView;

class CouponViewHolder {

    final CouponCodeDialog dialog;

    CouponViewHolder(CouponCodeDialog _dialog){
        dialog = _dialog;
    }

    TextView couponCodeView;
}
