/*
 * Shows each order as a group row whose nested product list is filled by a MallMyOrderChildAdapter
 * built from the order's items. createView inflates the group layout and stores its views in a
 * MyOrderGroupHolder on the row's tag. It then sets a new child adapter on the embedded
 * FullyListView for the order at this position.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;

public class MallMyOrderAdapter extends AbstractBaseAdapter<ProductOrderEntity> {
    public MallMyOrderAdapter(Context context, ArrayList<ProductOrderEntity> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyOrderGroupHolder holder = null;
        if (holder == null) {
            holder = new MyOrderGroupHolder();
            convertView = inflater.inflate(R.layout.item_my_order_group, parent, false);
            holder.shopName = (TextView) convertView.findViewById(R.id.mall_shop_name);
            holder.productCount = (TextView) convertView.findViewById(R.id.mall_order_product_count);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.mall_order_price);
            holder.productList = (FullyListView) convertView.findViewById(R.id.mall_order_product_list);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderGroupHolder) convertView.getTag();
        }

        // A new child adapter is made on each bind, so the nested list always shows the items of
        // the order at this position rather than those of an earlier one.
        MallMyOrderChildAdapter adapter = new MallMyOrderChildAdapter(context, data.get(position).getOrderItems());
        holder.productList.setAdapter(adapter);
        return convertView;
    }
}
