/*
 * Groups an icon and five text views for one product info row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductInfoHolder {
    ImageView icon;
    TextView name;
    TextView status;
    TextView stock;
    TextView count;
    TextView price;
}
