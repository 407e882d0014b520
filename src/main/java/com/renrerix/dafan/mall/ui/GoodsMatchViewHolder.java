/*
 * Caches the views of one goods-match row so MallGoodsMatchAdapter looks them up once per inflated
 * view and reuses them when the row is recycled.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.FlowRadioGroup;

public class GoodsMatchViewHolder {
    FlowRadioGroup sizeGroup;
    FlowRadioGroup styleGroup;
    ImageView icon;
    TextView nameView;
    TextView stockView;
    TextView quantityView;
    TextView priceView;
    CheckBox checkBox;
    ImageView addButton;
    ImageView reduceButton;
}
