/*
 * Lists the items of one order, each with image, name, colour and size, quantity and price, plus a
 * review button on items not yet reviewed. The adapter is itself the click listener for all
 * buttons. Each button carries its row position as its tag. A click opens
 * MallPublishProductCommentActivity with that item and the order's sn taken from the activity.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.order.OrderItemsEntity;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

/**
 * The items of the order being rated; each one not yet reviewed has a "评价" button that opens
 * the product comment screen.
 */
class MallPublishOrderCommentAdapter extends AbstractBaseAdapter<OrderItemsEntity> implements View.OnClickListener {

    /**
     * Supplies the order entity whose sn goes with each review intent.
     */
    final MallPublishOrderCommentActivity activity;
    private Resources resources;

    MallPublishOrderCommentAdapter(MallPublishOrderCommentActivity activity, Context context,
            ArrayList<OrderItemsEntity> data) {
        super(context, data);
        this.activity = activity;
        // Resources are fetched once for the labels and money symbol.
        resources = context.getResources();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder;
        // Row views are inflated once and cached in an OrderItemHolder tag.
        if (convertView == null) {
            holder = new OrderItemHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_order_details, parent, false);
            holder.productImage = (ImageView) convertView.findViewById(R.id.mall_order_product_icon);
            holder.productName = (TextView) convertView.findViewById(R.id.mall_order_product_name);
            holder.colorText = (TextView) convertView.findViewById(R.id.mall_order_product_color);
            holder.sizeText = (TextView) convertView.findViewById(R.id.mall_order_product_size);
            holder.countText = (TextView) convertView.findViewById(R.id.mall_order_product_count);
            holder.priceText = (TextView) convertView.findViewById(R.id.mall_order_product_price);
            holder.handleButton = (TextView) convertView.findViewById(R.id.product_handle_button);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        OrderItemsEntity item = data.get(position);
        // The image path is appended to a fixed server prefix, with the launcher icon shown on
        // failure.
        Glide.with(context).load("http://203.0.113.10:4080" + item.getProduct().getImage())
                .error(R.drawable.ic_launcher).into(holder.productImage);
        holder.productName.setText(item.getProduct().getName());
        // Quantity shows as "x" plus the count, so 3 shows as x3.
        holder.countText.setText("x" + item.getQuantity());
        // With two or more attribute values, the first is shown as colour and the second as size;
        // otherwise both are cleared so a recycled row keeps no old values.
        if (item.getProduct().getSaleAttributeValues().size() >= 2) {
            holder.colorText.setText(resources.getString(R.string.color_category) + ":"
                    + item.getProduct().getSaleAttributeValues().get(0).getName());
            holder.sizeText.setText(resources.getString(R.string.size) + ":"
                    + item.getProduct().getSaleAttributeValues().get(1).getName());
        } else {
            holder.colorText.setText("");
            holder.sizeText.setText("");
        }
        holder.priceText.setText(resources.getString(R.string.symbol_money)
                + String.format("%.2f", Float.valueOf(item.getProduct().getPrice())));
        holder.handleButton.setText("评价");
        // Visibility is set on every bind, so a recycled row shows the button only for an item not
        // yet reviewed.
        holder.handleButton.setVisibility(item.isReview() ? View.GONE : View.VISIBLE);
        // The position tag is how the shared onClick finds the row's item.
        holder.handleButton.setTag(position);
        holder.handleButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, MallPublishProductCommentActivity.class);
        // The tag is read back as an Integer to pick the item sent to the comment screen.
        intent.putExtra(MallPublishProductCommentActivity.MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ITEMTITY,
                data.get((Integer) view.getTag()));
        intent.putExtra(MallPublishProductCommentActivity.MALL_PUBLISH_PRODUCT_COMMENT_ACTIVITY_ORDERSN,
                activity.mProductOrderEntity.getSn());
        DialogUtil.startIntent(context, intent);
    }
}
