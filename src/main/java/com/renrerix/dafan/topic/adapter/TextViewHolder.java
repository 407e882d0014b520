/*
 * Row holder that caches a single TextView lookup.
 */
package com.renrerix.dafan.topic.adapter;

import android.widget.TextView;

class TextViewHolder {
    TextView textView;
}
