/*
 * Adapter that shows a fixed strip of six identical rows from item_rallfe, whatever list it is
 * given; the passed data only reaches the base class.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class RallyItemAdapter extends AbstractBaseAdapter<Object> {

    final SignInRewardActivity activity;

    public RallyItemAdapter(SignInRewardActivity activity, Context context, ArrayList data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at six, so positions 0 to 5 are drawn even if the data list is shorter or longer.
        return 6;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on each call without reusing convertView or reading position, so
        // every row is the same unfilled layout.
        return inflater.inflate(R.layout.item_rallfe, parent, false);
    }
}
