/*
 * Caches a parameter row's name and content views for reuse by ProductParamsAdapter.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.TextView;

class ProductParamsViewHolder {
    TextView nameView;
    TextView contentView;
}
