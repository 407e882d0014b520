package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;

import java.util.ArrayList;

/**
 * Lists order schedule rows.
 */
class OrderScheduleAdapter extends AbstractBaseAdapter<String> {
    final OrderScheduleActivity activity;

    public OrderScheduleAdapter(OrderScheduleActivity paramOrderScheduleActivity, Context paramContext, ArrayList<String> paramArrayList) {
        super(paramContext, paramArrayList);
        this.activity = paramOrderScheduleActivity;

    }

    @Override
    public View createView(int paramInt1, View paramView, ViewGroup paramViewGroup) {
        OrderScheduleViewHolder localOrderScheduleViewHolder;
        if (paramView == null) {
            localOrderScheduleViewHolder = new OrderScheduleViewHolder();
            paramView = this.inflater.inflate(R.layout.item_order_schedule, paramViewGroup, false);
            localOrderScheduleViewHolder.tagView = ((TextView) paramView.findViewById(R.id.order_schedule_tag));
            localOrderScheduleViewHolder.timeView = ((TextView) paramView.findViewById(R.id.order_schedule_time));
            localOrderScheduleViewHolder.contentView = ((TextView) paramView.findViewById(R.id.order_schedule_content));
            localOrderScheduleViewHolder.operatorView = ((TextView) paramView.findViewById(R.id.order_schedule_operator));
            paramView.setTag(localOrderScheduleViewHolder);
        } else {
            localOrderScheduleViewHolder = (OrderScheduleViewHolder) paramView.getTag();
        }

        // Every bind resets all four fields, so recycled rows carry no earlier text. The operator
        // field shows only its label.
        localOrderScheduleViewHolder.tagView.setText("");
        localOrderScheduleViewHolder.timeView.setText("");
        localOrderScheduleViewHolder.contentView.setText("");
        localOrderScheduleViewHolder.operatorView.setText("经办人：");
        return paramView;
    }

    /**
     * The count ignores the list: there are always three rows, even when the data is empty or
     * longer.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
