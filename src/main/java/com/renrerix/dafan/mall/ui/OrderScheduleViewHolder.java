/*
 * Caches the four text views of an order schedule row for reuse.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.TextView;

class OrderScheduleViewHolder {
    TextView contentView;
    TextView operatorView;
    TextView tagView;
    TextView timeView;
}
