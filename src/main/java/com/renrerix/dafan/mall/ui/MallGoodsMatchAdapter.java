/*
 * Binds each cart item of MallGoodsMatchListActivity to a goods-match row showing image, name,
 * price, stock, quantity, a selection check box and two radio groups built from the product's sale
 * attributes. Rows read their item from activity.mCartItemList by position, while the quantity
 * listeners read the adapter's data, so both lists must hold the same items in the same order.
 * Check box clicks come back to onClick here, and the quantity buttons get per-row listeners. All
 * three paths end by sending the activity's handler a total message.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.SaleAttributes;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.view.FlowRadioGroup;

import java.util.ArrayList;

public class MallGoodsMatchAdapter extends AbstractBaseAdapter<CartItemEntity> implements View.OnClickListener {
    final MallGoodsMatchListActivity activity;

    /**
     * The list handed to the base adapter becomes data, which the quantity listeners read; row
     * binding reads activity.mCartItemList at the same position instead.
     */
    public MallGoodsMatchAdapter(MallGoodsMatchListActivity activity, Context context, ArrayList list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup viewGroup) {
        GoodsMatchViewHolder goodsMatchViewHolder;
        // A new row inflates the layout once and stores its views in a holder tagged on the row. A
        // recycled row gets its holder back from the tag, so every field below must be set again
        // for the new position.
        if (convertView == null){
            goodsMatchViewHolder = new GoodsMatchViewHolder();
            convertView = inflater.inflate(R.layout.item_mall_goods_match,viewGroup,false);
            goodsMatchViewHolder.sizeGroup = (FlowRadioGroup) convertView.findViewById(R.id.mall_goods_size_list);
            goodsMatchViewHolder.styleGroup = (FlowRadioGroup) convertView.findViewById(R.id.mall_goods_style_list);
            goodsMatchViewHolder.icon = (ImageView) convertView.findViewById(R.id.mall_goods_icon);
            goodsMatchViewHolder.nameView = (TextView) convertView.findViewById(R.id.mall_goods_name);
            goodsMatchViewHolder.stockView = (TextView) convertView.findViewById(R.id.mall_product_stockcount);
            goodsMatchViewHolder.quantityView = (TextView) convertView.findViewById(R.id.product_num);
            goodsMatchViewHolder.priceView = (TextView) convertView.findViewById(R.id.mall_goods_price);
            goodsMatchViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            goodsMatchViewHolder.addButton = (ImageView) convertView.findViewById(R.id.add_product);
            goodsMatchViewHolder.reduceButton = (ImageView) convertView.findViewById(R.id.reduce_product);
            convertView.setTag(goodsMatchViewHolder);
        }else{
            goodsMatchViewHolder = (GoodsMatchViewHolder) convertView.getTag();
        }
        // The product's image path is appended to a fixed host; if loading fails, the launcher
        // icon is shown instead.
        Glide.with(context)
                .load("http://203.0.113.10:4080" + activity.mCartItemList.get(position).getProduct().getImage())
                .error(R.drawable.ic_launcher)
                .into(goodsMatchViewHolder.icon);

        goodsMatchViewHolder.nameView.setText(activity.mCartItemList.get(position).getProduct().getName());
        // An empty price clears the view's text. A price that is not numeric throws
        // NumberFormatException. Two decimals are kept, so "12.5" shows as 12.50.
        if (!TextUtils.isEmpty(activity.mCartItemList.get(position).getProduct().getPrice())) {
            goodsMatchViewHolder.priceView.setText(String.format("%.2f", Float.valueOf(activity.mCartItemList.get(position).getProduct().getPrice())));
        } else {
            goodsMatchViewHolder.priceView.setText("");
        }
        goodsMatchViewHolder.stockView.setText("库存："+activity.mCartItemList.get(position).getProduct().getAvailableStock());
        goodsMatchViewHolder.quantityView.setText(activity.mCartItemList.get(position).getQuantity());

        bindSaleAttributes(goodsMatchViewHolder, activity.mCartItemList.get(position).getProduct().getSaleAttribute());


        // The check box carries its row position in its tag so the shared onClick can find the
        // item. The add and reduce buttons get new listeners on each bind, replacing the ones left
        // from the row's earlier position.
        goodsMatchViewHolder.checkBox.setChecked(activity.mCartItemList.get(position).isCheck());
        goodsMatchViewHolder.checkBox.setTag(position);
        goodsMatchViewHolder.checkBox.setOnClickListener(this);
        goodsMatchViewHolder.addButton.setOnClickListener(new QuantityIncreaseListener(this, position));
        goodsMatchViewHolder.reduceButton.setOnClickListener(new QuantityDecreaseListener(this, position));

        return convertView;
    }




    /**
     * Rebuilds the two attribute groups for a row. Both groups are emptied first because a
     * recycled row still holds the buttons of its earlier item. Buttons are built only when there
     * are at least two attributes: the first attribute's values go to styleGroup and the second's
     * to sizeGroup, so a single attribute leaves both groups empty. An empty list returns before
     * any listener is set.
     */
    private void bindSaleAttributes(GoodsMatchViewHolder goodsMatchViewHolder, final ArrayList<SaleAttributes> saleAttributesList) {
        goodsMatchViewHolder.styleGroup.removeAllViews();
        goodsMatchViewHolder.sizeGroup.removeAllViews();
        if (saleAttributesList.isEmpty()) {
            return;
        }
        if (saleAttributesList.size() >= 2) {
            for (int i = 0;i < saleAttributesList.get(0).getSaleAttributeValues().size();i++) {
                RadioButton radioButton =
                        (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_tag_radiobutton,
                                null);
                radioButton.setText(saleAttributesList.get(0).getSaleAttributeValues().get(i).getName());
                goodsMatchViewHolder.styleGroup.addView(radioButton);
            }
            for (int i = 0;i < saleAttributesList.get(1).getSaleAttributeValues().size();i++) {
                RadioButton radioButton =
                        (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_tag_radiobutton,
                                null);
                radioButton.setText(saleAttributesList.get(1).getSaleAttributeValues().get(i).getName());
                goodsMatchViewHolder.sizeGroup.addView(radioButton);
            }
        }

        // Both listeners get the same attribute list, and each one checks on its own that the list
        // has at least two entries.
        goodsMatchViewHolder.styleGroup.setOnCheckedChangeListener(new FirstAttributeCheckedListener(this, saleAttributesList));
        goodsMatchViewHolder.sizeGroup.setOnCheckedChangeListener(new SecondAttributeCheckedListener(this, saleAttributesList));
    }




    /**
     * Handles only the row check box. It stores the box's new state on the item, then counts the
     * checked items. Example: with three items, checking the third when two are already checked
     * makes the count 3 and sends MSG_TOTAL_ALL_MONEY; unchecking any of them afterwards sends
     * MSG_TOTAL_NO_ALL_MONEY.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.check:
                activity.mCartItemList.get(((Integer) view.getTag()).intValue()).setCheck(((CheckBox) view).isChecked());
                int i = 0;
                for (int j = 0;j < activity.mCartItemList.size();j++) {
                    if (activity.mCartItemList.get(j).isCheck()) {
                        i++;
                    }
                }
                if (i == activity.mCartItemList.size()) {
                    activity.handler.sendEmptyMessage(MallGoodsMatchListActivity.MSG_TOTAL_ALL_MONEY);
                    return;
                }
                activity.handler.sendEmptyMessage(MallGoodsMatchListActivity.MSG_TOTAL_NO_ALL_MONEY);
                break;
        }
    }
}
