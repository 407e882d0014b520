/*
 * Retries deleting one cart item after a login prompt. On login_success it calls the adapter's
 * deleteItem with the saved group and child positions, which must still point at that item; other
 * statuses do nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.network.ResultCallback;

class MallCartLoginRetryListener implements ResultCallback {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    MallCartLoginRetryListener(final ShoppingCartAdapter adapter, final int groupPosition, final int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onStatus(String status) {
        if ("login_success".equals(status)) {// login_success为登陆成功返回的参数
            adapter.deleteItem(groupPosition, childPosition);
        }
    }
}
