/*
 * Binds the items of one order to rows on the order detail screen and opens the after-sale screen
 * from each row's button. createView fills a new or recycled row with image, name, quantity, color
 * and size from the first two sale attributes and a two-decimal price, then tags the button with
 * the row position. onClick reads that tag back to pick the item, wraps it in a one-item list and
 * sends it with the activity's order sn to MallAfterSaleActivity.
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

class OrderItemAdapter extends AbstractBaseAdapter<OrderItemsEntity> implements
        View.OnClickListener {
    final MallOrderDetailActivity activity;
    /**
     * Taken from the context once, so each bound row reads the color, size and money labels from
     * it.
     */
    private Resources resources;

    public OrderItemAdapter(MallOrderDetailActivity mallOrderDetailActivity,
            Context context, ArrayList<OrderItemsEntity> data) {
        super(context, data);
        activity = mallOrderDetailActivity;
        resources = context.getResources();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder;
        // A new row inflates the layout and caches its seven child views in an OrderItemHolder
        // stored in the view tag; a recycled row reads that holder back.
        if (convertView == null) {
            holder = new OrderItemHolder();
            convertView = inflater.inflate(
                    R.layout.item_mall_goods_order_details, parent, false);

            holder.productImage = (ImageView) convertView
                    .findViewById(R.id.mall_order_product_icon);
            holder.productName = (TextView) convertView
                    .findViewById(R.id.mall_order_product_name);
            holder.colorText = (TextView) convertView
                    .findViewById(R.id.mall_order_product_color);
            holder.sizeText = (TextView) convertView
                    .findViewById(R.id.mall_order_product_size);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.mall_order_product_count);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.mall_order_product_price);
            holder.handleButton = (TextView) convertView
                    .findViewById(R.id.product_handle_button);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        // Text, background and listener are set on every bind, so a recycled row does not keep
        // another row's button state.
        holder.handleButton.setText("售后");
        holder.handleButton.setBackgroundResource(R.drawable.shape_fillet_green);
        Glide.with(context)
                .load("http://203.0.113.10:4080"
                        + data.get(position).getProduct().getImage())
                .error(R.drawable.ic_launcher).into(holder.productImage);
        holder.productName.setText(data.get(position).getProduct().getName());
        // Quantity is shown with an x prefix, so a quantity of 3 reads x3.
        holder.countText.setText("x"
                + data.get(position).getQuantity());
        // The first attribute is shown as color and the second as size; with fewer than two
        // attributes, both views are cleared.
        if (data.get(position).getProduct().getSaleAttributeValues().size() >= 2) {
            holder.colorText
                    .setText(resources.getString(R.string.color_category)
                            + ":"
                            + data.get(position).getProduct()
                                    .getSaleAttributeValues().get(0).getName());
            holder.sizeText
                    .setText(resources.getString(R.string.size)
                            + ":"
                            + data.get(position).getProduct()
                                    .getSaleAttributeValues().get(1).getName());
        } else {
            holder.colorText.setText("");
            holder.sizeText.setText("");
        }
        // The price is read as a Float and printed with two decimals after the money symbol, so a
        // price of 12.5 shows as the symbol followed by 12.50.
        holder.priceText.setText(resources.getString(R.string.symbol_money)
                + String.format("%.2f", Float.valueOf(data.get(position).getProduct()
                        .getPrice())));
        // the button's tag carries the row position for onClick
        holder.handleButton.setTag(position);
        // One listener, the adapter itself, serves every row; the position tag set above is what
        // tells the rows apart.
        holder.handleButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Only the after-sale button id is handled; clicks from any other view fall through.
        switch (view.getId()) {
        case R.id.product_handle_button:
            Intent intent = new Intent(context, MallAfterSaleActivity.class);
            // The single tapped item goes in a one-item list because the after-sale screen takes a
            // list extra, and each item travels as a Parcelable.
            ArrayList<OrderItemsEntity> orderItemsEntities = new ArrayList<OrderItemsEntity>();
            orderItemsEntities.add(data.get((Integer) view.getTag()));
            // The order sn comes from the activity's current order, so mProductOrderEntity must be
            // loaded before any after-sale button is tapped.
            intent.putExtra("MallAfterSaleActivity.OrderSn",
                    activity.mProductOrderEntity.getSn());
            intent.putParcelableArrayListExtra(
                    "MallAfterSaleActivity.orderList", orderItemsEntities);
            DialogUtil.startIntent(context, intent);
            break;
        }
    }
}
