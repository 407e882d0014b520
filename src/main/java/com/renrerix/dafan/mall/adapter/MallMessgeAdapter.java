/*
 * Inflates the same message row layout for each position without reading its string, and reuses a
 * recycled row when the list offers one.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class MallMessgeAdapter extends AbstractBaseAdapter<String> {
    public MallMessgeAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        if (convertView == null) {
            holder = new MessageHolder();
            convertView = inflater.inflate(R.layout.item_messge_mall, parent, false);
            // The empty holder is still stored, so a recycled row carries a tag of the type that
            // the cast below expects.
            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }

        return convertView;
    }

}
