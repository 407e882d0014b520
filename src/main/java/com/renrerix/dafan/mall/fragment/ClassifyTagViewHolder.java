/*
 * Caches the icon and name views of one recycled tag cell.
 */
package com.renrerix.dafan.mall.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ClassifyTagViewHolder {

    ImageView icon;

    TextView name;

}
