/*
 * Shows a list of strings as plain TextViews built in code rather than from a layout, and reuses a
 * recycled TextView when one is passed in.
 */
package com.renrerix.dafan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;

import java.util.ArrayList;

public class MyArrayAdapter extends AbstractBaseAdapter<String> {
    private Resources resources;
    private int padding;

    public MyArrayAdapter(Context context, ArrayList<String> aData) {
        super(context, aData);
        resources = context.getResources();
        // The dimension is converted to whole pixels once and then applied to all four sides of
        // each new row.
        padding = (int) resources.getDimension(R.dimen.activity_vertical_margin);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(context);
            view.setGravity(Gravity.LEFT);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(resources.getColor(R.color.default_sub_text));
        } else {
            // Gravity, padding and colour set at creation stay on the view, so a recycled row only
            // needs its new text.
            view = (TextView) convertView;
        }
        view.setText(data.get(position));
        return view;
    }

}
