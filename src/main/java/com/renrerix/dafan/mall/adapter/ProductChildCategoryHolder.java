package com.renrerix.dafan.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one child category cell.
 */
class ProductChildCategoryHolder {
    ImageView icon;
    TextView name;
}
