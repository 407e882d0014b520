/*
 * Binds each Product to a list row that shows its image, name, price and sales count. Rows are
 * inflated once and their views kept in a ProductInfoHolder tag, so recycled rows only get new
 * values.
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
 * Product list rows: image, name, price and sales. It wraps the caller's list.
 */
public class MallGoodsListAdapter extends AbstractBaseAdapter<Product> {

    public MallGoodsListAdapter(Context context, ArrayList<Product> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ProductInfoHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // cached.
        if (convertView == null) {
            holder = new ProductInfoHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_list, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.mall_product_icon);
            holder.name = (TextView) convertView.findViewById(R.id.mall_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.mall_product_price);
            holder.count = (TextView) convertView.findViewById(R.id.mall_product_sales);
            convertView.setTag(holder);
        } else {
            holder = (ProductInfoHolder) convertView.getTag();
        }
        Product product = data.get(position);
        holder.name.setText(product.getName());
        // Money symbol plus the price with two decimals; for example, 15 shows as 15.00.
        holder.price.setText(context.getString(R.string.symbol_money)
                + String.format("%.2f", Float.valueOf(product.getPrice())));
        holder.count.setText("销量" + product.getSales());
        // The image path is appended to a fixed server prefix, and the product placeholder shows
        // when loading fails.
        Glide.with(context).load("http://203.0.113.10:4080" + product.getImage())
                .error(R.drawable.icon_product_grid).into(holder.icon);
        return convertView;
    }
}
