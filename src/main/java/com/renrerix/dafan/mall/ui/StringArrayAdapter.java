package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows plain text rows built in code, without an XML layout.
 */
class StringArrayAdapter extends ArrayAdapter {
    final MallShopActivity activity;
    /**
     * This is the same array given to super, and it is indexed by position in getView.
     */
    private Object[] items;

    public StringArrayAdapter(MallShopActivity paramMallShopActivity, Context paramContext, int paramInt, Object[] paramArrayOfObject) {
        super(paramContext, paramInt, paramArrayOfObject);
        this.activity = paramMallShopActivity;
        this.items = paramArrayOfObject;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null) {
            // Styling is applied only to new views, so recycled views keep it. The size is in sp
            // and the padding in pixels.
            paramView = new TextView(this.activity);
            ((TextView) paramView).setTextColor(-9934744);
            ((TextView) paramView).setTextSize(18.0F);
            ((TextView) paramView).setPadding(15, 10, 10, 10);
            ((TextView) paramView).setGravity(Gravity.LEFT);
        }
        // recycled views must show the text of their new position too
        ((TextView) paramView).setText(this.items[paramInt].toString());
        return paramView;
    }

}
