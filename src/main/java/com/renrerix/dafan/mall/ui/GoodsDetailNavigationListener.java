/*
 * Routes taps on four views of the goods detail screen to other screens. The shop button opens
 * MallShopActivity with the shop id and the button's saved location, and the three info buttons
 * open MallGoodsInfoActivity for the current product id. The intent is filled in for each view id
 * and started once after the switch, with the transition animation turned off.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.R;

class GoodsDetailNavigationListener implements View.OnClickListener {
    final MallGoodsDetailActivity activity;

    GoodsDetailNavigationListener(MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mall_enter_shop:
                intent.setClass(activity, MallShopActivity.class);
                intent.putExtra("ARG_ripple_start_location", activity.mEnterStoreViewLocation);
                intent.putExtra("ARG_shop_id", activity.mProductDetail.getProduct().getShop().getId());
                break;
            case R.id.mall_product_details_graphic_details:
                intent.setClass(activity, MallGoodsInfoActivity.class);
                intent.putExtra("product_id", activity.mProductId);
                // select_position is 0, 1 or 2 for the graphic-details, parameter and comment
                // buttons respectively.
                intent.putExtra("select_position", 0);
                break;
            case R.id.mall_product_details_product_parameter:
                intent.setClass(activity, MallGoodsInfoActivity.class);
                intent.putExtra("product_id", activity.mProductId);
                intent.putExtra("select_position", 1);
                break;
            case R.id.mall_product_details_more_comment:
                intent.setClass(activity, MallGoodsInfoActivity.class);
                intent.putExtra("product_id", activity.mProductId);
                intent.putExtra("select_position", 2);
                break;
            default:
                break;
        }
        activity.startActivity(intent);
        // Passing 0 for both animations shows the new screen without a transition.
        activity.overridePendingTransition(0, 0);
    }
}
