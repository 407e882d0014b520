/*
 * Binds each Product to a grid cell that shows its name, price, sales count and an image loaded
 * with Glide. Cells are inflated once and their views kept in an ImageTextHolder tag, so recycled
 * cells only get new values.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.Product;

import java.util.ArrayList;

/**
 * Product grid cells: image, name, price and sales. It wraps the caller's list, so the caller's
 * notifyDataSetChanged shows its changes.
 */
public class MallGoodsGridAdapter extends AbstractBaseAdapter<Product> {

    public MallGoodsGridAdapter(Context context, ArrayList<Product> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        // A null convertView means there is no cell to reuse, so one is inflated and its four
        // views are cached.
        if (convertView == null) {
            holder = new ImageTextHolder();
            convertView = inflater.inflate(R.layout.item_goods_describe, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.mall_product_icon);
            holder.title = (TextView) convertView.findViewById(R.id.mall_product_name);
            holder.subtitle = (TextView) convertView.findViewById(R.id.mall_product_price);
            holder.detail = (TextView) convertView.findViewById(R.id.product_collection_count);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }
        Product product = data.get(position);
        holder.title.setText(product.getName());
        // The price is the money symbol plus the price as a float with two decimals, so 9.9 shows
        // as 9.90.
        holder.subtitle.setText(context.getString(R.string.symbol_money)
                + String.format("%.2f", Float.valueOf(product.getPrice())));
        // The detail view holds the sales label followed by the sales count.
        holder.detail.setText("销量" + product.getSales());
        // The image path is appended to a fixed server prefix; if loading fails, the grid
        // placeholder drawable shows.
        Glide.with(context).load("http://203.0.113.10:4080" + product.getImage())
                .error(R.drawable.icon_product_grid).into(holder.icon);
        return convertView;
    }
}
