/*
 * Caches the shop, count and total text views and the nested product list of one order row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.TextView;

import com.renrerix.dafan.view.FullyListView;

class MyOrderGroupHolder {
    TextView shopName;
    TextView productCount;
    FullyListView productList;
    TextView totalPrice;
}
