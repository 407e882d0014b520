/*
 * Handles taps in the group list of MallCategoryFragment. Every group is unchecked and the tapped
 * one is checked, then the child list is cleared and refilled with that group's children. Both
 * adapters are notified so both views redraw. position indexes mProductGroupCategoryList directly,
 * so that list must keep the adapter's order.
 */
package com.renrerix.dafan.mall.fragment;

import android.view.View;
import android.widget.AdapterView;

class MallCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final MallCategoryFragment fragment;

    MallCategoryItemClickListener(MallCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        for (int i = 0; i < fragment.mProductGroupCategoryList.size(); i++) {
            fragment.mProductGroupCategoryList.get(i).setChecked(false);
        }
        fragment.mProductGroupCategoryList.get(position).setChecked(true);
        fragment.mProductGroupCategoryAdapter.notifyDataSetChanged();

        fragment.mProductChildCategoryList.clear();
        fragment.mProductChildCategoryList.addAll(fragment.mProductGroupCategoryList.get(position)
                .getChildren());
        fragment.mProductChildCategoryAdapter.notifyDataSetChanged();

    }
}
