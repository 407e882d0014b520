/*
 * Handles taps on one ad block of the main mall page. The block is fixed at construction by
 * adIndex into the ad list, and the tapped position picks one of its detail entries. That entry's
 * type picks the target: 0 opens the goods list, 1 opens goods detail and 2 opens a web page. Its
 * value is passed as the screen's main extra. Any other type opens nothing.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.mall.bean.Ad;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

class MallMainAdItemClickListener implements StaggerItemClickListener {

    final MallMainFragment mainFragment;
    final ArrayList ads;
    final int adIndex;

    MallMainAdItemClickListener(MallMainFragment mainFragment, ArrayList ads, int adIndex) {
        this.mainFragment = mainFragment;
        this.ads = ads;
        this.adIndex = adIndex;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The ads list is untyped, so each element is cast to Ad; the same entry is looked up
        // again inside each branch.
        int type = Integer.valueOf(((Ad) ads.get(adIndex)).getModelPlateShopIndexDetails().get(position).getType());
        switch (type) {
            case 0:
                // goods list
                intent.setClass(mainFragment.getActivity(), MallGoodsListActivity.class);
                // MALL_PRODUCT_ALL marks the value as ad data, unlike the MALL_PRODUCT_CATEGORY
                // child-category path that uses the same key.
                intent.putExtra("mall_product_type", MallGoodsListActivity.MALL_PRODUCT_ALL);
                intent.putExtra("MallGoodsListActivity", ((Ad) ads.get(adIndex)).getModelPlateShopIndexDetails().get(position).getValue());
                DialogUtil.startIntent(mainFragment.getActivity(), intent);
                break;
            case 1:
                // goods detail
                intent.setClass(mainFragment.getActivity(), MallGoodsDetailActivity.class);
                // The detail screen receives the entry's value under its own class-named key.
                intent.putExtra("MallGoodsDetailActivity", ((Ad) ads.get(adIndex)).getModelPlateShopIndexDetails().get(position).getValue());
                DialogUtil.startIntent(mainFragment.getActivity(), intent);
                break;
            case 2:
                // web page
                intent.setClass(mainFragment.getActivity(), WebBrowseActivity.class);
                // For web pages the entry's value is used as the URL.
                intent.putExtra("WebBrowseActivity.url", ((Ad) ads.get(adIndex)).getModelPlateShopIndexDetails().get(position).getValue());
                DialogUtil.startIntent(mainFragment.getActivity(), intent);
                break;
            // Unknown types fall through here and the tap is ignored.
            default:
                break;
        }

    }
}
