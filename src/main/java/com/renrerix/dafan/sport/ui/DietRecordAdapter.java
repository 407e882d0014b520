/*
 * Builds the rows of the diet record list: each row reuses its held TextView and gets a fresh
 * delete listener tied to its current position, so tapping the row's delete text removes that
 * entry through this adapter and its activity.
 */
package com.renrerix.dafan.sport.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

public class DietRecordAdapter extends AbstractBaseAdapter<String> {
    final DietRecordActivity activity;

    public DietRecordAdapter(DietRecordActivity activity, Context context, ArrayList data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        TextViewHolder textViewHolder = null;

        if (convertView == null) {
            textViewHolder = new TextViewHolder();

            convertView = inflater.inflate(R.layout.item_diet_record, null);
            textViewHolder.textView = (TextView) convertView.findViewById(R.id.delete_textview);

            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }

        // The listener is set on every bind, not only on inflation, because a recycled view moves
        // to a new position and an old position would remove the wrong entry.
        textViewHolder.textView.setOnClickListener(new DietRecordDeleteListener(this, position));
        return convertView;
    }
}
