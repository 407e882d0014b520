/*
 * Caches the icon and five text views of one product row in an order.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyOrderChildHolder {
    ImageView productIcon;
    TextView productName;
    TextView colorText;
    TextView sizeText;
    TextView quantityText;
    TextView priceText;
}
