/*
 * Binds after-sale order items to list rows: each row shows the product image loaded with Glide
 * from a fixed server prefix plus the product's image path, the product name, and a line built
 * from the first two sale attributes. Rows reuse their child views through a ShopItemViewHolder
 * kept in the view tag.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;

import java.util.ArrayList;

class AfterSaleAdapter extends AbstractBaseAdapter<OrderItemsEntity> {
    final MallAfterSaleActivity activity;

    public AfterSaleAdapter(MallAfterSaleActivity mallAfterSaleActivity,
            Context context, ArrayList<OrderItemsEntity> data) {
        super(context, data);
        activity = mallAfterSaleActivity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ShopItemViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row takes the holder
        // from the tag set here, so every row passed back in must carry one.
        if (convertView == null) {
            holder = new ShopItemViewHolder();
            convertView = inflater.inflate(R.layout.item_product_after_sale,
                    parent, false);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.product_icon);
            holder.label = (TextView) convertView
                    .findViewById(R.id.product_name);
            holder.count = (TextView) convertView
                    .findViewById(R.id.product_attr);
            convertView.setTag(holder);
        } else {
            holder = (ShopItemViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load("http://203.0.113.10:4080" + data.get(position).getProduct().getImage())
                .into(holder.image);
        holder.label.setText(data.get(position).getProduct().getName());
        StringBuilder stringBuilder = new StringBuilder();
        // The attribute line needs at least two sale attributes: index 0 fills the color part and
        // index 1 the size part, so attributes [Red, L] give both parts. With zero or one
        // attribute the builder stays empty and the count view is set to an empty string,
        // replacing a recycled row's old text.
        if (data.get(position).getProduct().getSaleAttributeValues().size() >= 2) {
            stringBuilder.append("颜色分类："
                    + data.get(position).getProduct().getSaleAttributeValues()
                            .get(0).getName());
            stringBuilder.append("　尺码："
                    + data.get(position).getProduct().getSaleAttributeValues()
                            .get(1).getName());
        }
        holder.count.setText(stringBuilder.toString().trim());
        return convertView;
    }

}
