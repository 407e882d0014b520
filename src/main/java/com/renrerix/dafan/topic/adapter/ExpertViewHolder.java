/*
 * Caches the title, content and date views and the checkbox of one expert row.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ExpertViewHolder {
    TextView titleView;
    TextView contentView;
    TextView dateView;
    CheckBox checkBox;

    ExpertViewHolder() {}
}
