/*
 * Handles clicks on a cart shop header, chosen by view id. Tapping the shop name flips the shop's
 * check and copies it to every item in that shop. It also sums the shop total from those items and
 * calls the activity's handleAllClick. Tapping edit toggles the shop's edit mode. Leaving edit
 * mode shows the loading dialog and passes each item's id, quantity and product id to the
 * adapter's syncCart.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

import java.util.ArrayList;

class CartShopClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    private int groupPosition;

    CartShopClickListener(final ShoppingCartAdapter adapter, final int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        // Every clicked view must carry a tag, because toString is called on it before the switch.
        Logger.debug(adapter.tag, "" + v.getTag().toString());
        switch (v.getId()) {
            case R.id.mall_shop_name: {

                adapter.activity.mShoppingCartList
                        .get(groupPosition)
                        .setCheck(
                                !adapter.activity.mShoppingCartList
                                        .get(groupPosition)
                                        .isCheck());

                // The new shop state is read once and applied to every item, so item checks match
                // the shop after this click.
                int count = adapter.activity.mShoppingCartList
                        .get(groupPosition).getCartItem()
                        .size();
                boolean checkedStage = adapter.activity.mShoppingCartList
                        .get(groupPosition).isCheck();
                float totalMoney = 0.00f;
                for (int j = 0; j < count; j++) {
                    adapter.activity.mShoppingCartList
                            .get(groupPosition).getCartItem()
                            .get(j).setCheck(checkedStage);
                    // Only a checked shop adds up money; unchecking stores "0.0". For example,
                    // price "12.5" with quantity "2" plus price "3" with quantity "1" gives 12.5*2
                    // + 3*1 = 28.0, stored as "28.0".
                    if (checkedStage) {
                        // 计算购物车总价格
                        float price = Float
                                .valueOf(
                                        adapter.activity.mShoppingCartList
                                                .get(groupPosition).getCartItem()
                                                .get(j).getProduct()
                                                .getPrice())
                                .floatValue();
                        float quantity = Float
                                .valueOf(
                                        adapter.activity.mShoppingCartList
                                                .get(groupPosition).getCartItem()
                                                .get(j).getQuantity())
                                .floatValue();
                        totalMoney += price * quantity;
                    }
                }
                adapter.activity.mShoppingCartList
                        .get(groupPosition).setTotalMoney(
                        totalMoney + "");
                // handleAllClick runs after the shop total is stored, so it sees the new total.
                adapter.activity.handleAllClick();
                adapter.notifyDataSetChanged();
            }
            break;
            case R.id.mall_shop_edit: {
                Logger.debug(adapter.tag, v.getTag().toString());
                // This branch finds its shop by the Integer tag of the clicked view, not by
                // groupPosition, so that tag must be the shop's index.
                if (adapter.activity.mShoppingCartList
                        .get((Integer) v.getTag())
                        .isEditState()) {
                    // Edit mode is cleared before the sync is sent, so the rows leave edit mode
                    // right away.
                    adapter.activity.mShoppingCartList
                            .get((Integer) v.getTag())
                            .setEditState(false);
                    DialogUtil
                            .showDialog(adapter.activity.mLoadingDialog);
                    // Builds one CartEditItem per item in the shop, in list order, holding the
                    // current id, quantity and product id.
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < adapter.activity.mShoppingCartList
                            .get((Integer) v.getTag())
                            .getCartItem().size(); i++) {
                        CartEditItem editList = new CartEditItem(
                                adapter);

                        editList.setId(adapter.activity.mShoppingCartList
                                .get((Integer) v.getTag()).getCartItem()
                                .get(i).getId());
                        editList.setQuantity(adapter.activity.mShoppingCartList
                                .get((Integer) v.getTag()).getCartItem()
                                .get(i).getQuantity());
                        editList.setProductId(adapter.activity.mShoppingCartList
                                .get((Integer) v.getTag()).getCartItem()
                                .get(i).getProduct().getId());

                        list.add(editList);
                    }
                    // syncCart gets the whole edit list. CartLoginReloadListener can hand the same
                    // list to syncCart again after a login.
                    adapter.syncCart(list);
                } else {
                    // Entering edit mode sends nothing; only leaving it starts a sync.
                    adapter.activity.mShoppingCartList
                            .get((Integer) v.getTag())
                            .setEditState(true);
                }
                adapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }

    }
}
