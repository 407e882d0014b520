/*
 * Shows a checkout order grouped by shop. Each row carries the shop name, the summed price of its
 * cart items, a nested list of those items and a special-requirements field. createView caches the
 * row's views in an OrderDetailGroupHolder and writes the position into the nested list's tag, so
 * that OrderDetailItemClickListener can find the group. It also attaches a ShopClickListener and a
 * RequirementsWatcher for that position. The watcher is stored on the EditText under the
 * EditText's own id, so a recycled row drops the watcher for its old position before the new one
 * is added.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;

public class MallOrderDetailGroupAdapter extends AbstractBaseAdapter<CartEntity> implements View.OnClickListener {
    /**
     * Holds only the child adapter built by the latest bind; each nested list keeps its own
     * adapter through setAdapter.
     */
    private MallOrderDetailChildAdapter childAdapter;

    public MallOrderDetailGroupAdapter(Context context, ArrayList<CartEntity> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        final OrderDetailGroupHolder holder;
        if (convertView == null) {
            holder = new OrderDetailGroupHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_order_group, parent, false);
            holder.listView = (FullyListView) convertView.findViewById(R.id.mall_goods_item_listview);
            holder.specialRequirements = (EditText) convertView.findViewById(R.id.mall_order_special_requirements);
            holder.shopLayout = (LinearLayout) convertView.findViewById(R.id.mall_product_shop);
            holder.freightView = (TextView) convertView.findViewById(R.id.freight);
            holder.totalPriceView = (TextView) convertView.findViewById(R.id.mall_order_total_price);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.mall_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailGroupHolder) convertView.getTag();
        }
        //商铺名称
        holder.shopNameView.setText(data.get(position).getShop().getShopName());
        //合计价格
        float totlePrice = 0f;
        // The total is each item's price times its quantity, both parsed as floats and summed over
        // the shop's items. For example, items at 12.5 x 2 and 3 x 1 give 28.00. A non-numeric
        // price throws.
        for (int i = 0; i < data.get(position).getCartItem().size(); i++) {
            float price = Float.valueOf(data.get(position).getCartItem().get(i).getProduct().getPrice());
            float finalPrice = price * Float.valueOf(data.get(position).getCartItem().get(i).getQuantity());
            totlePrice = totlePrice + finalPrice;
        }

        holder.totalPriceView.setText("合计：￥" + String.format("%.2f", totlePrice));

        //ListView tag position
        holder.listView.setTag(Integer.valueOf(position));
        //ListView Adapter
        childAdapter = new MallOrderDetailChildAdapter(context, data.get(position).getCartItem());
        holder.listView.setAdapter(childAdapter);
        // The listener reads the group from the tag set above, so that tag must be in place before
        // any item click arrives.
        holder.listView.setOnItemClickListener(new OrderDetailItemClickListener(this));
        //ClickListener
        holder.shopLayout.setOnClickListener(new ShopClickListener(this, position));
        // A recycled row still carries the watcher for the position it showed before, and removing
        // it stops that watcher firing on this row's edits.
        RequirementsWatcher oldWatcher = (RequirementsWatcher) holder.specialRequirements.getTag(R.id.mall_order_special_requirements);
        if (oldWatcher != null) {
            holder.specialRequirements.removeTextChangedListener(oldWatcher);
        }
        RequirementsWatcher watcher = new RequirementsWatcher(this, position);
        holder.specialRequirements.addTextChangedListener(watcher);
        // The watcher is kept under the EditText's id so that the next bind of this row can find
        // it and remove it.
        holder.specialRequirements.setTag(R.id.mall_order_special_requirements, watcher);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
