/*
 * Fills one product row of an order with the image, name, quantity, colour and size labels, and
 * the price after a currency symbol. createView inflates the order-child layout once and caches
 * its views in a MyOrderChildHolder on the row's tag. On each call it rebinds every field from the
 * order item at the given position. MallMyOrderAdapter creates one of these adapters per order row
 * for its nested list.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;

import java.util.ArrayList;

public class MallMyOrderChildAdapter extends AbstractBaseAdapter<OrderItemsEntity> {
    /**
     * Taken from the constructor's context so the money symbol string can be looked up on every
     * bind.
     */
    private Resources resources;

    public MallMyOrderChildAdapter(Context context, ArrayList<OrderItemsEntity> list) {
        super(context, list);
        resources = context.getResources();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MyOrderChildHolder holder;
        if (convertView == null) {
            holder = new MyOrderChildHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_order_child, parent, false);
            holder.productIcon = (ImageView) convertView.findViewById(R.id.mall_order_product_icon);
            holder.productName = (TextView) convertView.findViewById(R.id.mall_order_product_name);
            holder.colorText = (TextView) convertView.findViewById(R.id.mall_order_product_color);
            holder.sizeText = (TextView) convertView.findViewById(R.id.mall_order_product_size);
            holder.quantityText = (TextView) convertView.findViewById(R.id.mall_order_product_count);
            holder.priceText = (TextView) convertView.findViewById(R.id.mall_order_product_price);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderChildHolder) convertView.getTag();
        }

        // The image path is appended to a fixed server base, and the launcher icon is shown if the
        // load fails.
        Glide.with(context)
                .load("http://203.0.113.10:4080" + data.get(position).getProduct().getImage())
                .error(R.drawable.ic_launcher)
                .into(holder.productIcon);

        holder.productName.setText(data.get(position).getProduct().getName());
        // The quantity is shown with an x prefix, so 3 becomes x3.
        holder.quantityText.setText("x" + data.get(position).getQuantity());
        // The first two attribute values are read as colour and then size. With fewer than two,
        // both labels are cleared so a recycled row shows no stale values. For example, values
        // [red, L] put red after the colour label and L after the size label.
        if (data.get(position).getProduct().getSaleAttributeValues().size() >= 2) {
            holder.colorText.setText("颜色分类：" + data.get(position).getProduct().getSaleAttributeValues().get(0).getName());
            holder.sizeText.setText("尺码：" + data.get(position).getProduct().getSaleAttributeValues().get(1).getName());
        } else {
            holder.colorText.setText("");
            holder.sizeText.setText("");
        }

        // The price string is parsed as a float and formatted to two decimals in the default
        // locale, so "8" shows as the symbol followed by 8.00. A null price or a non-numeric one
        // throws here.
        holder.priceText.setText(resources.getString(R.string.symbol_money) + String.format("%.2f", Float.valueOf(data.get(position).getProduct().getPrice())));
        return convertView;
    }
}
