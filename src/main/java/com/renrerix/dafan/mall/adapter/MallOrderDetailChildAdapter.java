/*
 * Fills one product row of the order detail screen from a cart item, showing the image, name,
 * quantity, colour and size, and the price with a money symbol. createView inflates the
 * order-child layout and keeps its views in an OrderDetailChildHolder on the row's tag. It rebinds
 * every field on each call. MallOrderDetailGroupAdapter builds one of these adapters per shop
 * group for that group's nested list.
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
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;

import java.util.ArrayList;

public class MallOrderDetailChildAdapter extends AbstractBaseAdapter<CartItemEntity> {
    /**
     * Taken from the constructor's context so the money symbol string can be looked up on every
     * bind.
     */
    private Resources resources;

    public MallOrderDetailChildAdapter(Context context, ArrayList<CartItemEntity> list) {
        super(context, list);
        resources = context.getResources();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        OrderDetailChildHolder holder;
        if (convertView == null) {
            holder = new OrderDetailChildHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_order_child, parent, false);
            holder.productIcon = (ImageView) convertView.findViewById(R.id.mall_order_product_icon);
            holder.productName = (TextView) convertView.findViewById(R.id.mall_order_product_name);
            holder.colorText = (TextView) convertView.findViewById(R.id.mall_order_product_color);
            holder.sizeText = (TextView) convertView.findViewById(R.id.mall_order_product_size);
            holder.quantityText = (TextView) convertView.findViewById(R.id.mall_order_product_count);
            holder.priceText = (TextView) convertView.findViewById(R.id.mall_order_product_price);

            convertView.setTag(holder);
        } else {
            holder = (OrderDetailChildHolder) convertView.getTag();
        }

        // The image path is appended to a fixed server base; no error or placeholder drawable is
        // set for this load.
        Glide.with(context)
                .load("http://203.0.113.10:4080" + data.get(position).getProduct().getImage())
                .into(holder.productIcon);

        holder.productName.setText(data.get(position).getProduct().getName());
        // The quantity is shown with an x prefix, so 2 becomes x2.
        holder.quantityText.setText("x" + data.get(position).getQuantity());
        // The first two attribute values are read as colour and then size. With fewer than two,
        // both labels are cleared so a recycled row shows nothing from its previous item.
        if (data.get(position).getProduct().getSaleAttributeValues().size() >= 2) {
            holder.colorText.setText("颜色分类：" + data.get(position).getProduct().getSaleAttributeValues().get(0).getName());
            holder.sizeText.setText("尺码：" + data.get(position).getProduct().getSaleAttributeValues().get(1).getName());
        } else {
            holder.colorText.setText("");
            holder.sizeText.setText("");
        }

        // The price string is parsed as a float and printed with two decimals in the default
        // locale after the symbol, so "12.5" becomes 12.50. A null price or a non-numeric one
        // throws.
        holder.priceText.setText(resources.getString(R.string.symbol_money) + String.format("%.2f", Float.valueOf(data.get(position).getProduct().getPrice())));
        return convertView;
    }
}
