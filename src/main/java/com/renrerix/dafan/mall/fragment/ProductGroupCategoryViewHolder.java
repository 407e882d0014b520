/*
 * Caches the name label of one recycled category row.
 */
package com.renrerix.dafan.mall.fragment;

import android.widget.TextView;

class ProductGroupCategoryViewHolder {

    TextView nameText;

}
