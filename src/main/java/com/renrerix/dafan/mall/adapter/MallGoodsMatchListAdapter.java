/*
 * Fills list rows with a product's image, name, two-decimal price and stock, plus its
 * sale-attribute choices. createView inflates a row on first use and keeps its views in a
 * GoodsMatchHolder on the row's tag, then reuses them when the list hands back a recycled row. On
 * every bind, bindSaleAttributes rebuilds the two radio groups from the product's attribute list,
 * putting the first attribute into the style group and the second into the size group. It then
 * attaches a StyleCheckedListener and a SizeCheckedListener, each holding this adapter and that
 * list.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.bean.mall.SaleAttributes;
import com.renrerix.dafan.view.FlowRadioGroup;

import java.util.ArrayList;

public class MallGoodsMatchListAdapter extends AbstractBaseAdapter<Product> {
    public MallGoodsMatchListAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        GoodsMatchHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated; otherwise the
        // holder cached on the tag is reused.
        if (convertView == null) {
            holder = new GoodsMatchHolder();
            // The row is inflated against the parent without attaching it, so the root keeps its
            // XML layout params and the list attaches the view itself.
            convertView = inflater.inflate(R.layout.item_mall_goods_match, parent, false);
            holder.sizeGroup = (FlowRadioGroup) convertView.findViewById(R.id.mall_goods_size_list);
            holder.styleGroup = (FlowRadioGroup) convertView.findViewById(R.id.mall_goods_style_list);
            holder.icon = (ImageView) convertView.findViewById(R.id.mall_goods_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.mall_goods_name);
            holder.stockView = (TextView) convertView.findViewById(R.id.mall_product_stockcount);
            holder.countView = (TextView) convertView.findViewById(R.id.product_num);
            holder.priceView = (TextView) convertView.findViewById(R.id.mall_goods_price);
            // The holder is stored on the row's tag so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (GoodsMatchHolder) convertView.getTag();
        }

        // The image path is appended to a fixed server base, and the launcher icon is shown if the
        // load fails.
        Glide.with(context)
                .load("http://203.0.113.10:4080" + data.get(position).getImage())
                .error(R.drawable.ic_launcher)
                .into(holder.icon);

        holder.nameView.setText(data.get(position).getName());

        // An empty price clears the view. A non-numeric price makes Float.valueOf throw.
        // Example: "12.5" shows as "12.50".
        if (!TextUtils.isEmpty(data.get(position).getPrice())) {
            holder.priceView.setText(String.format("%.2f", Float.valueOf(data.get(position).getPrice())));
        } else {
            holder.priceView.setText("");
        }

        holder.stockView.setText("库存：" + data.get(position).getAvailableStock());

        // This runs on every bind, recycled or not, so the radio groups always match the product
        // at this position.
        bindSaleAttributes(holder, data.get(position).getSaleAttribute());

        return convertView;
    }

    /**
     * Adds one RadioButton per value of the first attribute to the style group and one per value
     * of the second to the size group, in list order, so child index i matches value index i. For
     * example, attributes with values [red, blue] and [S, M, L] give two style buttons and three
     * size buttons.
     */
    private void bindSaleAttributes(GoodsMatchHolder holder, ArrayList<SaleAttributes> list) {
        // recycled rows still hold the buttons of the previous product
        holder.styleGroup.removeAllViews();
        holder.sizeGroup.removeAllViews();
        // An empty list leaves both groups empty and sets no new listeners.
        if (!list.isEmpty()) {
            // With a single attribute no buttons are added, but the listeners below are still
            // attached.
            if (list.size() >= 2) {
                for (int i = 0; i < list.get(0).getSaleAttributeValues().size(); i++) {
                    // The button is inflated with no parent, so its root's XML layout params are
                    // dropped and the group supplies default ones when the button is added.
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_tag_radiobutton, null);
                    radioButton.setText(list.get(0).getSaleAttributeValues().get(i).getName());
                    holder.styleGroup.addView(radioButton);
                }

                for (int i = 0; i < list.get(1).getSaleAttributeValues().size(); i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.view_tag_radiobutton, null);
                    radioButton.setText(list.get(1).getSaleAttributeValues().get(i).getName());
                    holder.sizeGroup.addView(radioButton);
                }
            }

            // Each bind creates new listeners holding the current list, and these replace the ones
            // set for the row's previous product.
            holder.styleGroup.setOnCheckedChangeListener(new StyleCheckedListener(this, list));

            holder.sizeGroup.setOnCheckedChangeListener(new SizeCheckedListener(this, list));
        }
    }
}
