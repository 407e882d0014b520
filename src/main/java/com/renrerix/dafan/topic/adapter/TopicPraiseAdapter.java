/*
 * List adapter for the members who praised a topic. Each row shows an avatar, a nickname, how long
 * ago the praise was made, and a follow checkbox. A checkbox click goes through
 * PraiseAttentionClickListener to followMember or unfollowMember, which send a cookie-carrying
 * POST or DELETE to the member-attention service. Their listeners update the row's attentioned
 * flag and redraw. The service base URL is read from the hosting BaseActivity.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

public class TopicPraiseAdapter extends AbstractBaseAdapter<CircleTopicPraise> {

    private UrlConfig globalProp;

    public TopicPraiseAdapter(Context context, ArrayList<CircleTopicPraise> circleTopicPraises) {
        super(context, circleTopicPraises);
        // Casts the context, so constructing this adapter with anything other than a BaseActivity
        // throws ClassCastException.
        globalProp = ((BaseActivity) context).globalProp;
    }

    final void followMember(final int position) {
        // Builds serviceUrl + "/memberAttention/addAttention/" + memberId. unfollowMember instead
        // sends DELETE to serviceUrl + "/memberAttention/" + memberId.
        String addAttentionUrl = globalProp.getServiceUrl() + "/memberAttention/addAttention/" + data.get(position).getMemberId();

        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.POST, addAttentionUrl,

                new AddAttentionListener(this, position),

                new AddAttentionErrorListener(this)
        );

        // The request is queued and the method returns at once. The listeners hold the row
        // position, so the list must not change order before the reply.
        RequestManager2.getInstance(context).addRequest(request);

    }

    final void unfollowMember(final int position) {
        String cancelAttentionUrl = globalProp.getServiceUrl() + "/memberAttention/" + data.get(position).getMemberId();

        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.DELETE, cancelAttentionUrl,

                new CancelAttentionListener(this, position),

                new CancelAttentionErrorListener(this)
        );

        RequestManager2.getInstance(context).addRequest(request);

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        TopicPraiseViewHolder holder;
        // Views are looked up only for a new row. A recycled row carries its holder in the tag.
        if (null == convertView) {
            holder = new TopicPraiseViewHolder();
            convertView = inflater.inflate(R.layout.item_topic_details_praise, parent, false);
            holder.userIcon = (CircleImageView) convertView.findViewById(R.id.user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.praiseTime = (TextView) convertView.findViewById(R.id.praise_time);
            holder.attentionCheckBox = (CheckBox) convertView.findViewById(R.id.topic_attention);
            convertView.setTag(holder);
        } else {
            holder = (TopicPraiseViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(UrlConfig.getServiceImagePath(data.get(position).getMemberHeadImage()))
                .placeholder(R.drawable.bg_product_banner)
                .error(R.drawable.bg_product_banner)
                .into(holder.userIcon);
        holder.userName.setText(data.get(position).getMemberNickname());
        holder.praiseTime.setText(DateUtil.formatTimeAgo(data.get(position).getCreateDate()));
        // Checked state and label are both reset from the stored flag on every bind. This is what
        // lets notifyDataSetChanged undo a toggle the server did not confirm.
        holder.attentionCheckBox.setChecked(data.get(position).isAttentioned());
        holder.attentionCheckBox.setText(
                data.get(position).isAttentioned() ?  R.string.has_attention : R.string.attention );

        // A new listener is made on each bind, so its captured position matches this row even
        // after the view is recycled.
        holder.attentionCheckBox.setOnClickListener(
                new PraiseAttentionClickListener(TopicPraiseAdapter.this, position));

        return convertView;
    }
}
