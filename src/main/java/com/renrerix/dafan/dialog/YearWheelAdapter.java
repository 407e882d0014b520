/*
 * Wheel adapter that serves the price wheels of the money selector dialog from a list of strings.
 * Each entry uses the item_birth_year row layout.
 */
package com.renrerix.dafan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.common.widgets.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

class YearWheelAdapter extends ArrayWheelAdapter {

    final MoneySelectorDialog dialog;

    ArrayList<String> items;

    protected YearWheelAdapter(MoneySelectorDialog _dialog,Context context, ArrayList<String> _items,int currentItem,
                               int minValue,int maxValue) {
        // The layout goes to the superclass, and setItemTextResource then names tempValue as the
        // view that receives each item's text.
        super(context, R.layout.item_birth_year, 0,currentItem,minValue,maxValue);
        dialog = _dialog;
        items = _items;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public int getItemsCount() {
        // The count comes from the list passed in, which is held by reference. Later changes to
        // that list show up on the next count.
        return items.size();
    }

    @Override
    public View getView(int index, View cachedView, ViewGroup parent) {
        View view = super.getView(index, cachedView, parent);
        return view;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Concatenating with an empty string turns a null item into the text "null" instead of
        // throwing.
        return "" + items.get(index);
    }
}
