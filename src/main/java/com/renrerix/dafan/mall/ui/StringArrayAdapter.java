/*
 * Shows each array element's toString in a plain TextView built in code, reusing recycled views;
 * getView never inflates the layout resource.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class StringArrayAdapter extends ArrayAdapter {
    final MallShopActivity activity;
    /**
     * Same array as the one given to the superclass; getView reads it directly by position.
     */
    private Object[] items;

    public StringArrayAdapter(MallShopActivity activity, Context context, int resource, Object[] objects) {
        super(context, resource, objects);
        this.activity = activity;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Style is applied only when a view is created: padding in pixels, size 18 sp, left
            // gravity and a fixed color; recycled views keep it.
            convertView = new TextView(this.activity);
            ((TextView) convertView).setTextColor(-9934744);
            ((TextView) convertView).setTextSize(18.0F);
            ((TextView) convertView).setPadding(15, 10, 10, 10);
            ((TextView) convertView).setGravity(Gravity.LEFT);
        }
        // recycled views must show the text of their new position too
        ((TextView) convertView).setText(this.items[position].toString());
        return convertView;
    }

}
