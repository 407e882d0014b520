/*
 * Binds ItemsEntity products to detail rows, setting the name, a price prefixed with ￥ and a photo
 * loaded by Glide, with views cached in a CollocationProductHolder stored as the row's tag. The
 * market price view gets a strikethrough over whatever text it already holds, because no market
 * price is read from the item.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.ItemsEntity;

import java.util.ArrayList;

/**
 * 搭配图片列表
 */
public class CollocationProductListAdapter extends AbstractBaseAdapter<ItemsEntity> {
	
	public CollocationProductListAdapter(Context context, ArrayList<ItemsEntity> data) {
		super(context, data);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		CollocationProductHolder holder;
		
		if(convertView == null){
			holder = new CollocationProductHolder();
			convertView = inflater.inflate(R.layout.item_collocation_detail_goods, parent,false);
			holder.marketPrice = (TextView) convertView.findViewById(R.id.collocation_product_market_price);
			holder.icon = (ImageView) convertView.findViewById(R.id.collocation_product_icon);
			holder.productName = (TextView) convertView.findViewById(R.id.collocation_product_name);
			holder.ipangPrice = (TextView) convertView.findViewById(R.id.collocation_product_ipang_price);
			convertView.setTag(holder);
		}else{
			holder = (CollocationProductHolder) convertView.getTag();
		}
	
		//市场价加删除线
		String str = holder.marketPrice.getText().toString().trim();
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new StrikethroughSpan(), 0, str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.marketPrice.setText(spannableString); 
		
		holder.productName.setText(data.get(position).getProductName());
		// For example, a product price of 99 displays as ￥99.
		holder.ipangPrice.setText("￥" + data.get(position).getProductPrice());
		
		Glide.with(context).load(data.get(position).getProductPhoto()).error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).into(holder.icon);
		
		return convertView;
	}

}
