/*
 * Opens the goods detail screen for the product tapped in the nested item list inside a shop row.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CartItemClickListener implements AdapterView.OnItemClickListener {
    final MallOrderShopAdapter adapter;

    CartItemClickListener(MallOrderShopAdapter shopAdapter) {
        adapter = shopAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list's tag picks the shop and the click position picks the item, e.g. tag 1 with
        // position 2 opens the third cart item of the second shop.
        Intent intent = new Intent(adapter.context, MallGoodsDetailActivity.class);
        // the list view's tag holds the index of its shop in the adapter data
        intent.putExtra("MallGoodsDetailActivity", adapter.data.get(
                (Integer) adapterView.getTag()).getCartItem().get(position).getProduct().getId());
        adapter.context.startActivity(intent);
    }
}
