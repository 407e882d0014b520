/*
 * Lists product group categories by name, recycling rows through a ProductGroupCategoryViewHolder
 * kept as the view tag.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.ProductGroupCategory;

import java.util.ArrayList;

class ProductGroupCategoryAdapter extends AbstractBaseAdapter<ProductGroupCategory> {

    final MallCategoryFragment categoryFragment;

    public ProductGroupCategoryAdapter(MallCategoryFragment categoryFragment, Context context, ArrayList data) {
        super(context, data);
        this.categoryFragment = categoryFragment;
    }


    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ProductGroupCategoryViewHolder holder;
        if (convertView == null) {
            holder = new ProductGroupCategoryViewHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_category_list, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.mall_product_group_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ProductGroupCategoryViewHolder) convertView.getTag();
        }

        // The background is chosen on every bind: white when the item is checked, the
        // product_group_category drawable otherwise. Both cases must be set because a recycled row
        // keeps the background it had before.
        holder.nameText.setBackgroundResource(data.get(position).isChecked() ? R.color.white : R.drawable.product_group_category);
        holder.nameText.setText(data.get(position).getName());
        return convertView;
    }
}
