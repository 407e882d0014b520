/*
 * Fills a two-column product grid in which each cell shows a ProductItem's image, name, price with
 * two decimals and collection count. The image height is computed once in the constructor from the
 * screen width and applied to every newly inflated cell. Cells reuse a ProductViewHolder kept in
 * the view's tag.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

public class ProductGridAdapter extends AbstractBaseAdapter<ProductItem> {
	private Resources resources;
	private int itemHeight;
	final MallClassifyProductListActivity activity;

	public ProductGridAdapter(MallClassifyProductListActivity activity, Context context,
			ArrayList list) {
		super(context, list);
		this.activity = activity;
		resources = context.getResources();

		// 按屏幕宽度计算两列图片的高度
		float width = ScreenUtil.getScreenWidth(context)
				- context.getResources().getDimensionPixelSize(
						R.dimen.spacing_middle) * 3.0F;
		// Three spacings are subtracted before halving. Example: a 1080 px screen with 16 px
		// spacing gives (1080 − 48) / 2 = 516 px per column, and an image height of (int)(516 ×
		// 1.16) = 598 px.
		width /= 2.0F;
		itemHeight = (int) (width * 1.16F);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			holder = new ProductViewHolder();
			convertView = inflater.inflate(R.layout.item_goods_describe, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.mall_product_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.mall_product_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.mall_product_price);

			// 由于容器在LinearLayout中，设置控件宽高须依赖LinearLayout.LayoutParams
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
			// The height is set only when a cell is inflated; recycled cells keep it.
			holder.iconView.setLayoutParams(layoutParams);
			holder.collectionView = (TextView) convertView
					.findViewById(R.id.product_collection_count);

			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		holder.nameView.setText(data.get(position).getName());
		// The price must be numeric text, because Float.valueOf throws on anything else; "12.5" is
		// shown as the money symbol followed by "12.50".
		holder.priceView.setText(resources.getString(R.string.symbol_money)
				+ String.format("%.2f", Float.valueOf(data.get(position).getPrice())));
		holder.collectionView.setText(data.get(position).getCollectionCount()+"人收藏");
		
		// The item's image path is appended to a fixed server base, and one drawable stands in
		// both while loading and on failure.
		Glide.with(context).load("http://203.0.113.10:4080" + data.get(position).getImageUrl())
		.error(R.drawable.icon_product_grid).placeholder(R.drawable.icon_product_grid)
		.into(holder.iconView);
		
		// A view that has not yet been laid out reports 0 for both sizes.
		Logger.debug(BaseActivity.TAG, "控件宽度：" + holder.iconView.getWidth() +"--"+ "控件高度：" + holder.iconView.getHeight());
		return convertView;
	}
}
