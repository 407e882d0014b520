/*
 * Runs when the checked button in the size group changes, and walks the group's children testing
 * each one's checked state. Index i matches value i of the second sale attribute because
 * bindSaleAttributes adds the size buttons in that order.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.bean.mall.SaleAttributes;

import java.util.ArrayList;

class SizeCheckedListener implements RadioGroup.OnCheckedChangeListener{
    private  MallGoodsMatchListAdapter adapter;
    private ArrayList<SaleAttributes> list;

    SizeCheckedListener(MallGoodsMatchListAdapter adapter, ArrayList<SaleAttributes> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons exist only when at least two attributes were bound, and this guard matches that.
        if (list.size() >= 2) {
            for (int i = 0; i < list.get(1).getSaleAttributeValues().size(); i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                if (rb.isChecked()) {
                }
            }
        }
    }
}
