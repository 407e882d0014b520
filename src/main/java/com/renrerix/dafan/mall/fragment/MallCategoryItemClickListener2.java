/*
 * Opens the goods list for a tapped child category, passing the category type and the child
 * category's id. Position indexes the fragment's mProductChildCategoryList directly, so that list
 * must line up with the rows on screen.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.util.DialogUtil;

class MallCategoryItemClickListener2 implements AdapterView.OnItemClickListener {

    final MallCategoryFragment categoryFragment;

    MallCategoryItemClickListener2(MallCategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(categoryFragment.getActivity(), MallGoodsListActivity.class);
        // Type MALL_PRODUCT_CATEGORY goes with a child category id; ad taps send MALL_PRODUCT_ALL
        // under the same id key.
        intent.putExtra("mall_product_type", MallGoodsListActivity.MALL_PRODUCT_CATEGORY);
        // If the list and the rows fall out of step, this opens the wrong category or throws
        // IndexOutOfBoundsException.
        intent.putExtra("MallGoodsListActivity", categoryFragment.mProductChildCategoryList.get(position).getId());
        DialogUtil.startIntent(categoryFragment.getActivity(), intent);
    }
}
