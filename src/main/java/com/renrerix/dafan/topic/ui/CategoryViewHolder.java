/*
 * Holds the row's TextView so recycled category rows skip findViewById.
 */
package com.renrerix.dafan.topic.ui;

import android.widget.TextView;

class CategoryViewHolder {
	TextView text;
}
