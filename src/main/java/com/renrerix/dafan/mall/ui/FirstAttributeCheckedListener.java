/*
 * Reacts to a check change in a goods row's style group. It acts only when the product has at
 * least two sale attributes, then walks the group's children as radio buttons, one per value of
 * the first attribute.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.bean.mall.SaleAttributes;

import java.util.ArrayList;

class FirstAttributeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MallGoodsMatchAdapter adapter;
    final ArrayList saleAttributes;

    FirstAttributeCheckedListener(MallGoodsMatchAdapter adapter, ArrayList attributes) {
        this.adapter = adapter;
        saleAttributes = attributes;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (saleAttributes.size() >= 2) {
            for (int i = 0; i < ((SaleAttributes) saleAttributes.get(0)).getSaleAttributeValues().size(); i++) {
                if (((RadioButton) group.getChildAt(i)).isChecked()) {
                }
            }
        }
    }
}
