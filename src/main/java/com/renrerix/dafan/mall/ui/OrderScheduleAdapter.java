/*
 * Fills order schedule rows from recycled views. It always reports three rows, each with blank
 * tag, time and content and only the operator label, whatever the data list holds.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

class OrderScheduleAdapter extends AbstractBaseAdapter<String> {
    final OrderScheduleActivity activity;

    public OrderScheduleAdapter(OrderScheduleActivity activity, Context context, ArrayList<String> data) {
        super(context, data);
        this.activity = activity;

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        OrderScheduleViewHolder holder;
        if (convertView == null) {
            holder = new OrderScheduleViewHolder();
            convertView = this.inflater.inflate(R.layout.item_order_schedule, parent, false);
            holder.tagView = ((TextView) convertView.findViewById(R.id.order_schedule_tag));
            holder.timeView = ((TextView) convertView.findViewById(R.id.order_schedule_time));
            holder.contentView = ((TextView) convertView.findViewById(R.id.order_schedule_content));
            holder.operatorView = ((TextView) convertView.findViewById(R.id.order_schedule_operator));
            convertView.setTag(holder);
        } else {
            holder = (OrderScheduleViewHolder) convertView.getTag();
        }

        // Every field is reset on each bind, so a recycled row never keeps text from an earlier
        // position; position itself is not read.
        holder.tagView.setText("");
        holder.timeView.setText("");
        holder.contentView.setText("");
        holder.operatorView.setText("经办人：");
        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed at three regardless of data size, so the list asks for three rows even when data
        // is empty.
        return 3;
    }
}
