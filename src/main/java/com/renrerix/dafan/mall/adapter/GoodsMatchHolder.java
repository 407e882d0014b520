/*
 * Holds the views of one goods-match row, found once and reused whenever the row is recycled.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.view.FlowRadioGroup;

class GoodsMatchHolder {
    FlowRadioGroup styleGroup;
    FlowRadioGroup sizeGroup;
    ImageView icon;
    TextView nameView;
    TextView priceView;
    TextView stockView;
    TextView countView;
}
