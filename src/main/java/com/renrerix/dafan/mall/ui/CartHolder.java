/*
 * Holds one shop row's views in the order shop list: shop name, a text input, the nested item
 * list, freight and total.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.mall.widget.views.MyEditText;
import com.renrerix.dafan.view.FullyListView;

class CartHolder {

    LinearLayout layout;
    TextView shopNameView;

    MyEditText editText;
    FullyListView listView;

    TextView freightView;
    TextView totalView;
}
