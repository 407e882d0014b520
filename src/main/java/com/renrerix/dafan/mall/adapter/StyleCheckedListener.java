/*
 * Runs when the checked button in the style group changes, and walks the group's children testing
 * each one's checked state. Index i matches value i of the first sale attribute because
 * bindSaleAttributes adds the style buttons in that order.
 */
package com.renrerix.dafan.mall.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.bean.mall.SaleAttributes;

import java.util.ArrayList;

class StyleCheckedListener implements RadioGroup.OnCheckedChangeListener{
    private MallGoodsMatchListAdapter adapter;
    private ArrayList<SaleAttributes> list;

    StyleCheckedListener(MallGoodsMatchListAdapter adapter, ArrayList<SaleAttributes> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons are added only when there are at least two attributes, so this guard matches the
        // binding rule.
        if (list.size() >= 2) {
            for (int i = 0; i < list.get(0).getSaleAttributeValues().size(); i++) {
                        RadioButton rb = (RadioButton) group.getChildAt(i);
                        if (rb.isChecked()) {
                        }
            }
        }
    }
}
