/*
 * Receives a chosen price range as minimum and maximum strings.
 */
package com.renrerix.dafan.dialog;

public interface OnMoneyRangeSelectedListener {

    public void onMoneyRangeSelected(String minPrice,String maxPrice);
}
