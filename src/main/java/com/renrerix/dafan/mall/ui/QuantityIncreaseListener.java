/*
 * Raises one cart row's quantity by one when its plus button is clicked, capped by the product's
 * available stock, then asks the activity to recompute the total.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

import com.renrerix.dafan.util.ToastUtil;

class QuantityIncreaseListener implements View.OnClickListener {
    final MallGoodsMatchAdapter adapter;
    final int position;

    QuantityIncreaseListener(MallGoodsMatchAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    public void onClick(View v) {
        // Quantity and stock are both parsed as ints. With quantity "4" and stock "5", the
        // quantity becomes "5", and the next click only shows a toast that the limit is reached.
        if (Integer.valueOf(adapter.data.get(position).getQuantity()).intValue() < Integer.valueOf(adapter.data.get(position).getProduct().getAvailableStock()).intValue()) {
            adapter.activity.mCartItemList.get(position).setQuantity(Integer.valueOf(Integer.valueOf(adapter.data.get(position).getQuantity()).intValue() + 1) + "");
            adapter.notifyDataSetChanged();
            adapter.activity.handler.sendEmptyMessage(adapter.activity.mTotalMoneyCheck.isChecked() ? MallGoodsMatchListActivity.MSG_TOTAL_ALL_MONEY : MallGoodsMatchListActivity.MSG_TOTAL_NO_ALL_MONEY);
            return;
        } else {
            ToastUtil.showToast(adapter.context, "已经是全部了");
            return;
        }
    }
}
