/*
 * Caches a product grid cell's four views, so rebinding skips findViewById.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView priceView;
	TextView collectionView;
}
