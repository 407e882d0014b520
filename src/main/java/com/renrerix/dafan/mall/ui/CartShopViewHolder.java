/*
 * Caches a cart shop header's shop check box and select-all check box.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.CheckBox;

class CartShopViewHolder {
    CheckBox shopCheckBox;
    CheckBox selectAllCheckBox;

    CartShopViewHolder() {
    }
}
