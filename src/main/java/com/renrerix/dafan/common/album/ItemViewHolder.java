/*
 * Caches one grid cell's image view and checkbox, stored in the cell's tag.
 */
package com.renrerix.dafan.common.album;

import android.widget.CheckBox;
import android.widget.ImageView;

class ItemViewHolder {

	ImageView imageView;
	CheckBox checkBox;
}
