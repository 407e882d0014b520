package com.renrerix.dafan.dialog;

/**
 * Receives the final product choice. Everything except the two positions arrives as a string,
 * including the count and the trailing stock.
 */
public interface OnProductSelectedListener {

    /**
     * 选择回调
     * @param groupPosition 购物车分组位置
     * @param childPosition 购物车条目位置
     * @param productId 商品id
     * @param productName 商品名称
     * @param chooseStyle 选择的样式
     * @param chooseSize 选择的尺码
     * @param price 商品价格
     * @param productCount 选择数量
     * @param stock 可用库存
     */
    public void onProductSelected(int groupPosition,
                                  int childPosition,
                                  String productId,
                                  String productName,
                                  String chooseStyle,
                                  String chooseSize,
                                  String price,
                                  String productCount,
                                  String stock);
}
