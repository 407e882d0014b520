/*
 * Handles a tap on the buy or confirm button of the goods detail screen by running three checks in
 * turn: a product variant is chosen, stock is positive, and the quantity is above zero. The first
 * failed check shows a toast and stops. When all pass, the parameter dialog is closed. Depending
 * on isImmediatelyBuy, the code then either opens MallOrderCreateActivity with a one-item order or
 * posts an add-to-cart request.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.util.ArrayList;

class GoodsBuyClickListener implements View.OnClickListener {
    final MallGoodsDetailActivity activity;

    GoodsBuyClickListener(MallGoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public void onClick(View v) {

        if (null == activity.mPostProduct) {
            ToastUtil.showToast(activity, "请选择商品颜色尺码");
        } else {
            // mAvailableStockCount is a string parsed with Integer.valueOf, so it must hold a
            // decimal integer; "0" or any negative value stops here.
            if (Integer.valueOf(activity.mAvailableStockCount) <= 0) {
                ToastUtil.showLongToast(activity, "库存不足");
            } else {
                if (activity.mProductNum <= 0) {
                    ToastUtil.showLongToast(activity, "购买数量不能为0");
                } else {
                    DialogUtil.dismissDialog(activity.mGoodsParamsDialog);

                    if (activity.isImmediatelyBuy) {

                        // The order screen is given a list of per-shop CartEntity objects; here
                        // that list is one entity for the product's shop holding one item, and a
                        // quantity of 3 is stored as the string "3".
                        ArrayList<CartEntity> productOrderses = new ArrayList<CartEntity>();
                        CartEntity cartEntity = new CartEntity();
                        ArrayList<CartItemEntity> cartItems = new ArrayList<CartItemEntity>();
                        CartItemEntity cartItemEntity = new CartItemEntity();
                        cartItemEntity.setProduct(activity.mPostProduct);
                        cartItemEntity.setQuantity(activity.mProductNum + "");

                        cartItems.add(cartItemEntity);
                        cartEntity.setCartItem(cartItems);
                        cartEntity.setShop(activity.mProductDetail.getProduct().getShop());
                        productOrderses.add(cartEntity);

                        Intent intent = new Intent(activity, MallOrderCreateActivity.class);
                        intent.putParcelableArrayListExtra("MallOrderDetailActivity.productorders", productOrderses);

                        if (null != activity.mPostProduct) {
                            DialogUtil.startIntent(activity, intent);
						} else {
                            ToastUtil.showToast(activity, "选择物品");
                        }

                    } else {

                        // 添加购物车
                        if (activity.queryAvailableStock() && null != activity.mPostProduct) {
                            // Reached only when queryAvailableStock() returned true and a variant
                            // is set; a false result falls through to the toast below.
                            activity.postProductCartRequest();
						} else {
							ToastUtil.showToast(activity, "请选择商品");
						}
					}
				}
			}
		}
	}
}
