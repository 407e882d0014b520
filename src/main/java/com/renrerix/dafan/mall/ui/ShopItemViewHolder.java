/*
 * Plain holder of a label, a count and an image view, with no behavior.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ShopItemViewHolder {
	TextView label;
	TextView count;
	ImageView image;
}
