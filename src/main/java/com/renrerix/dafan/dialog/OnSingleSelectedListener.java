/*
 * Receives a single wheel choice: the wheel ID, the chosen index and its money text.
 */
package com.renrerix.dafan.dialog;

public interface OnSingleSelectedListener {

    public void onSingleSelected(int wheelID,int currentIndex,String currentMoney);
}
