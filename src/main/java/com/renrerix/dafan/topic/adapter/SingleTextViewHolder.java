/*
 * Caches the only text view of a row that shows just text.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.TextView;

class SingleTextViewHolder {
    TextView textView;

    SingleTextViewHolder() {}
}
