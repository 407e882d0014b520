/*
 * Opens the goods detail screen for a tapped item in a shop group's nested list, passing the
 * product id as an extra.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {
    private MallOrderDetailGroupAdapter adapter;

    OrderDetailItemClickListener(MallOrderDetailGroupAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context,MallGoodsDetailActivity.class);
        // The nested list's tag holds the group position set by MallOrderDetailGroupAdapter, and
        // this picks the shop group; the click position then picks the cart item. The id goes
        // under the literal key "MallGoodsDetailActivity", and a missing tag fails the unboxing
        // cast.
        intent.putExtra("MallGoodsDetailActivity",adapter.data.get((int) parent.getTag()).getCartItem().get(position).getProduct().getId());
        adapter.context.startActivity(intent);
    }
}
