package com.renrerix.dafan.dialog;

/**
 * Receives the final product choice. Everything except productCount arrives as a string, including
 * sizeIndex and the trailing stock.
 */
public interface OnProductSelectedListener {

    /**
     * 选择回调
     * @param productCount 选择数量
     * @param styleIndex 样式索引
     * @param sizeIndex 尺码索引
     * @param chooseStyle 选择的样式
     * @param chooseSize 选择的尺码
     * @param price 商品价格
     * @param styleId 样式id
     * @param sizeId 尺码id
     */
    public void onProductSelected(int productCount,
                                  int styleIndex,
                                  String sizeIndex,
                                  String chooseStyle,
                                  String chooseSize,
                                  String price,
                                  String styleId,
                                  String sizeId,
                                  String stock);
}
