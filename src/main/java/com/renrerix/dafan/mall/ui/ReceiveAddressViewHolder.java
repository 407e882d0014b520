/*
 * Caches one address row's views, plus a flag set once the row's item has been removed.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.CheckBox;
import android.widget.TextView;

class ReceiveAddressViewHolder {

    TextView addressView;
    CheckBox checkBox;
    TextView defaultTagView;
    TextView nameView;
    boolean removed;
    TextView phoneView;
}
