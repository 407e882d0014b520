/*
 * Lists product parameters for MallGoodsParamsFragment, one row per ProductParam, showing its name
 * beside its content.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class ProductParamsAdapter extends AbstractBaseAdapter<ProductParam> {
    final MallGoodsParamsFragment fragment;

    public ProductParamsAdapter(MallGoodsParamsFragment mallGoodsParamsFragment, Context context, ArrayList data) {
        super(context, data);
        fragment = mallGoodsParamsFragment;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ProductParamsViewHolder productParamsViewHolder;
        // A new row inflates the layout and keeps its two text views in a holder tagged on the
        // row. A recycled row reuses that holder and skips the lookups.
        if(convertView==null){
            productParamsViewHolder = new ProductParamsViewHolder();
            convertView = inflater.inflate(R.layout.item_product_params, parent, false);
            productParamsViewHolder.nameView = (TextView) convertView.findViewById(R.id.product_params_name);
            productParamsViewHolder.contentView = (TextView) convertView.findViewById(R.id.product_params_content);
            convertView.setTag(productParamsViewHolder);
        }else{
            productParamsViewHolder = (ProductParamsViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never shows its earlier parameter.
        productParamsViewHolder.nameView.setText(data.get(position).getName());
        productParamsViewHolder.contentView.setText(data.get(position).getContent());

        return convertView;
    }
}
