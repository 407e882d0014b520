/*
 * Shows each coupon in the list as one row with its name and prefix. A new item_coupon_code row is
 * inflated only when no recycled row is offered; otherwise the holder stored in the row's tag is
 * reused.
 */
package com.renrerix.dafan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.CouponEntity;

import java.util.ArrayList;

class CouponCodeAdapter extends AbstractBaseAdapter<CouponEntity>{

    final CouponCodeDialog dialog;

    public CouponCodeAdapter(CouponCodeDialog _dialog,Context context, ArrayList<CouponEntity> list) {
        super(context, list);
        dialog = _dialog;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder mCouponViewHolder;
        // A null convertView means there is no row to reuse, so a row is inflated and its holder
        // is attached with setTag. The cast in the else branch relies on every recycled row having
        // been built here.
        if (convertView == null){
            mCouponViewHolder = new CouponViewHolder(dialog);
            convertView = inflater.inflate(R.layout.item_coupon_code, parent, false);
            mCouponViewHolder.couponCodeView = (TextView) convertView.findViewById(R.id.coupon_code_view);
            convertView.setTag(mCouponViewHolder);
        } else {
            mCouponViewHolder = (CouponViewHolder) convertView.getTag();
        }
        // The name and the prefix are separated by three full-width spaces.
        mCouponViewHolder.couponCodeView.setText(data.get(position).getName() + "　　　" + data.get(position).getPrefix());
        return convertView;
    }
}
