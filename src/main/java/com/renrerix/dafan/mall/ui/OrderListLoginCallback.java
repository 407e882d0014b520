/*
 * Reloads the order list data through the fragment after login_success; any other login status
 * leaves the list unchanged.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class OrderListLoginCallback implements ResultCallback {
    final MallOrderListFragment fragment;

    OrderListLoginCallback(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {
            fragment.loadMallOrderListData();
        }
    }
}
