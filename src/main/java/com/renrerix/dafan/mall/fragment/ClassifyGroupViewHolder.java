/*
 * Caches the name label and nested tag grid of one recycled group row.
 */
package com.renrerix.dafan.mall.fragment;

import android.widget.TextView;

import com.renrerix.dafan.view.FullyGridView;

class ClassifyGroupViewHolder {

    TextView groupName;

    FullyGridView gridView;
}
