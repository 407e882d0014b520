package com.renrerix.dafan.mall.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.view.FullyListView;

/**
 * Views of one shop row in the order detail.
 */
class OrderDetailGroupHolder {
    FullyListView listView;
    EditText specialRequirements;
    LinearLayout shopLayout;
    TextView freightView;
    TextView totalPriceView;
    TextView shopNameView;
}
