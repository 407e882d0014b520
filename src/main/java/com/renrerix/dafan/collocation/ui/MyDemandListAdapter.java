/*
 * Builds each row of the user's own demand list from a CollocationDemand. A row shows the
 * description, the creation date as yyyy-MM-dd, how many people have collocated, a state label and
 * dot colored by status, and a reward amount. Rows follow the view-holder pattern: a new row is
 * inflated and its views are found once, and a recycled row reuses the DemandViewHolder stored in
 * its tag. Spans color the count digits and enlarge the reward digits.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.util.DateUtil;

import java.util.ArrayList;

class MyDemandListAdapter extends AbstractBaseAdapter<CollocationDemand> {
    final CollocationMyDemandListActivity activity;

    public MyDemandListAdapter(CollocationMyDemandListActivity activity, Context context,
                               ArrayList<CollocationDemand> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        DemandViewHolder holder;

        // A null convertView means no row can be recycled, so one is inflated and its holder is
        // saved in the tag for later reuse.
        if (convertView == null) {
            holder = new DemandViewHolder();
            convertView = inflater.inflate(R.layout.item_my_collocation_demand, parent, false);
            holder.contentView = (TextView) convertView.findViewById(R.id.collocation_demand_content);
            holder.publishTimeView = (TextView) convertView.findViewById(R.id.collocation_demand_publish_time);
            holder.pushCountView = (TextView) convertView.findViewById(R.id.collocation_push_count);
            holder.stateView = (TextView) convertView.findViewById(R.id.collocation_demand_state);
            holder.rewardView = (TextView) convertView.findViewById(R.id.collocation_demand_reward);
            holder.tagView = convertView.findViewById(R.id.view_tag);

            convertView.setTag(holder);
        } else {
            // A recycled row must have been built by this adapter, or the tag cast to
            // DemandViewHolder fails.
            holder = (DemandViewHolder) convertView.getTag();

        }

        holder.contentView.setText(data.get(position).getDescription());
        // createDate is a string that must parse as a long, or Long.valueOf throws
        // NumberFormatException.
        long createDate = Long.valueOf(data.get(position).getCreateDate());
        holder.publishTimeView.setText(DateUtil.formatTime(createDate, "yyyy-MM-dd"));
        // The text is the count followed by "人搭配"; for example, a count of "12" gives "12人搭配".
        SpannableString ss = new SpannableString(data.get(position).getCollocationCount() +"人搭配");
        holder.pushCountView.setText(ss);

        //根据状态不同，显示不同颜色
        if("1".equals(data.get(position).getStatus())){
            holder.stateView.setTextColor(Color.parseColor("#FFFF654D"));
            holder.stateView.setText("搭配中...");
            //改变一下数字的颜色
            if(!"0".equals(data.get(position).getCollocationCount())){
                // The span covers the count's characters only; for "12人搭配" it spans indices 0 to
                // 2, coloring "12" green.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#24C69E")), 0, (data.get(position).getCollocationCount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text is set again so the view shows the newly colored span.
                holder.pushCountView.setText(ss);
            }
            holder.rewardView.setTextColor(Color.parseColor("#FFFF654D"));
            holder.tagView.setBackgroundResource(R.drawable.circle_indicator_red);
        }else  if("2".equals(data.get(position).getStatus())){
            // Status "2" shows a gray label, a green reward and a green dot.
            holder.stateView.setTextColor(Color.parseColor("#FF999999"));
            holder.stateView.setText("已选搭配");
            holder.rewardView.setTextColor(Color.parseColor("#FF24C69E"));
            holder.tagView.setBackgroundResource(R.drawable.circle_indicator_green);
        }

        // Both getReReward and getReward must be non-null, because their length() is called below.
        String rewardStr = "";
        //如果重新选择的悬赏金额的位数和悬赏金额的位数不相等时取Reward，否则取ReReward
        if(data.get(position).getReReward().length() != data.get(position).getReward().length()){
            // Example: Reward "50" and ReReward "100" differ in length (2 and 3), so "50" is
            // shown; with Reward "50" and ReReward "80" (both length 2), "80" is shown.
            rewardStr = data.get(position).getReward();
        }else{
            rewardStr = data.get(position).getReReward();
        }
        SpannableString rewardSpan = new SpannableString(rewardStr + "金币");
        // Only the amount's digits are enlarged 1.5 times; for "80金币" the span covers indices 0 to
        // 2, so "金币" keeps the normal size.
        rewardSpan.setSpan(new RelativeSizeSpan(1.5f), 0, rewardStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.rewardView.setText(rewardSpan);

        return convertView;
    }

}
