/*
 * Caches the views of one cart-item row, which MallOrderDetailChildAdapter refills on reuse.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderDetailChildHolder {
    ImageView productIcon;
    TextView productName;
    TextView colorText;
    TextView sizeText;
    TextView quantityText;
    TextView priceText;
}
