/*
 * Holds one cart line's id, quantity and product id as strings for the edit list built in
 * CartShopClickListener. The adapter field is transient, and Gson skips transient fields by
 * default.
 */
package com.renrerix.dafan.mall.ui;

/**
 * 同步购物车数据
 */
class CartEditItem {

    private String id;
    private String quantity;
    private String productId;
    final transient ShoppingCartAdapter adapter;

    CartEditItem(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
