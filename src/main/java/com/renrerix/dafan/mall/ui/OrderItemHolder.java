/*
 * Caches one order item row's image, name, color, size, count, price and button views, so recycled
 * rows skip view lookups.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder {

    ImageView productImage;
    TextView productName;
    TextView colorText;
    TextView sizeText;
    TextView countText;
    TextView priceText;
    TextView handleButton;
}
