/*
 * Binds one order-creation row per shop in the cart, showing the shop name, a subtotal of its
 * items, a nested list of those items and a memo field. Memo text lives in the activity's memoMap
 * keyed by row position, so it survives row recycling. Each bind reads the memo back and attaches
 * a fresh MemoTextWatcher for that position. The shop header and the item list get listeners that
 * hold this adapter.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.mall.adapter.MallOrderDetailChildAdapter;
import com.renrerix.dafan.mall.widget.views.MyEditText;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;

public class MallOrderShopAdapter extends AbstractBaseAdapter<CartEntity> implements View.OnClickListener {
    /**
     * This is replaced on every bind, so it holds only the child adapter of the row bound last.
     */
    private MallOrderDetailChildAdapter childAdapter;
    final MallOrderCreateActivity activity;

    public MallOrderShopAdapter(MallOrderCreateActivity activity, Context context, ArrayList list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup viewGroup) {
        CartHolder cartHolder;
        if (convertView == null) {
            cartHolder = new CartHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_order_group, viewGroup, false);
            cartHolder.listView = (FullyListView) convertView.findViewById(R.id.mall_goods_item_listview);
            cartHolder.editText = (MyEditText) convertView.findViewById(R.id.mall_order_special_requirements);
            cartHolder.layout = (LinearLayout) convertView.findViewById(R.id.mall_product_shop);
            cartHolder.freightView = (TextView) convertView.findViewById(R.id.freight);
            cartHolder.totalView = (TextView) convertView.findViewById(R.id.mall_order_total_price);
            cartHolder.shopNameView = (TextView) convertView.findViewById(R.id.mall_shop_name);
            convertView.setTag(cartHolder);
        } else {
            // A recycled row's memo field still has the watcher for its earlier position. Clearing
            // it here, before the memo text is set, keeps that text from reaching the old watcher.
            cartHolder = (CartHolder) convertView.getTag();
            cartHolder.editText.clearTextChangedListeners();
        }

        cartHolder.shopNameView.setText(data.get(position).getShop().getShopName());
        // The subtotal is the sum of price times quantity, both parsed as floats: items of 12.5 ×
        // 2 and 3 × 1 give 28.00. A non-numeric value throws NumberFormatException.
        float total = 0;
        for (int j=0;j<data.get(position).getCartItem().size();j++){
            float price = Float.valueOf(data.get(position).getCartItem().get(j).getProduct().getPrice());
            total += (Float.valueOf(data.get(position).getCartItem().get(j).getQuantity())*price);
        }
        cartHolder.totalView.setText("合计：￥" + String.format("%.2f", total));
        cartHolder.listView.setTag(Integer.valueOf(position));
        childAdapter = new MallOrderDetailChildAdapter(context,data.get(position).getCartItem());
        cartHolder.listView.setAdapter(childAdapter);
        cartHolder.listView.setOnItemClickListener(new CartItemClickListener(this));
        cartHolder.layout.setOnClickListener(new ShopEntryClickListener(this, position));
        cartHolder.editText.setTag(Integer.valueOf(position));
        cartHolder.editText.setText((CharSequence)activity.memoMap.get(Integer.valueOf(position)));
        if (cartHolder.editText.hasFocus()) {
            cartHolder.editText.requestFocus();
        }
        // The watcher is added after setText, so loading the stored memo does not fire this row's
        // own watcher.
        cartHolder.editText.addTextChangedListener(new MemoTextWatcher(this,position));
        return convertView;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
