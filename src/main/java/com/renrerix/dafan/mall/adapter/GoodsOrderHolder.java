/*
 * Groups the six text views of one order row.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.TextView;

class GoodsOrderHolder {
    TextView shopName;
    TextView productName;
    TextView price;
    TextView stock;
    TextView count;
    TextView total;
}
