/*
 * Opens goods detail for a tapped product on the main page, passing that product's id.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.util.DialogUtil;

class MallMainProductClickListener implements AdapterView.OnItemClickListener {

    final MallMainFragment mainFragment;

    MallMainProductClickListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mainFragment.getActivity(), MallGoodsDetailActivity.class);
        // Position indexes mMallProductList directly, so the list must match the adapter's rows
        // one to one.
        intent.putExtra("MallGoodsDetailActivity", mainFragment.mMallProductList.get(position).getId());
        DialogUtil.startIntent(mainFragment.getActivity(), intent);
    }
}
