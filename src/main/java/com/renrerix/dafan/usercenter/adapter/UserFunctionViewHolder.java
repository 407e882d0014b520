/*
 * Per-row view cache holding a title, a RadioButton and the owning adapter, reused when rows are
 * recycled.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class UserFunctionViewHolder {

    final UserFuntionAdapter adapter;
    TextView titleView;
    RadioButton radioButton;

    UserFunctionViewHolder(UserFuntionAdapter adapter) {
        this.adapter = adapter;
    }
}
