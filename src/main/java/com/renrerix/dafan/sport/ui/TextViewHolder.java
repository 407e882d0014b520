/*
 * Caches a row's TextView in the row view's tag, as DietRecordAdapter does, so recycled rows skip
 * the lookup.
 */
package com.renrerix.dafan.sport.ui;

import android.widget.TextView;

class TextViewHolder {
    TextView textView;
}
