/*
 * Shows product sub-categories as cells, each with a name and an image loaded from the entry's
 * server path. Each cell's views are cached in a ProductChildCategoryHolder on its tag.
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
import com.renrerix.dafan.bean.mall.ProductChildCategory;

import java.util.ArrayList;

public class MallProductChildCategoryAdapter extends AbstractBaseAdapter<ProductChildCategory> {

    public MallProductChildCategoryAdapter(Context context, ArrayList<ProductChildCategory> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ProductChildCategoryHolder holder;
        if (convertView == null) {
            // The cell is inflated with no parent, so layout params on the layout's root are
            // ignored and the containing view assigns its own.
            convertView = inflater.inflate(R.layout.item_goods_category_detail, null);
            holder = new ProductChildCategoryHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.product_child_category_icon);
            holder.name = (TextView) convertView.findViewById(R.id.product_child_category_name);

            convertView.setTag(holder);
        } else {
            holder = (ProductChildCategoryHolder) convertView.getTag();
        }

        // The name and image are set on every bind, so a recycled cell always shows the entry at
        // this position.
        holder.name.setText(data.get(position).getName());

        // The launcher icon is shown while the image loads, and again if the load fails.
        Glide.with(context).load("http://203.0.113.10:4080" + data.get(position).getImagePath()).error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).into(holder.icon);
        return convertView;
    }
}
