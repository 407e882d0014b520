/*
 * Lists AttentionEntity items as rows with an avatar, a nickname, the entry's createDate as
 * relative time and a follow checkbox. A checkbox click goes through AttentionClickListener to
 * addAttention or cancelAttention. These queue a cookie-carrying JSON request through
 * RequestManager2. On success the response listeners change the member's attention flag. Success,
 * failure and error all call notifyDataSetChanged, so createView then rebinds every checkbox from
 * the data.
 */
package com.renrerix.dafan.usercenter.adapter;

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
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.usercenter.bean.AttentionEntity;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

public class MemberAttentionAdapter extends AbstractBaseAdapter<AttentionEntity> {

	/**
	 * Taken from the hosting BaseActivity's globalProp and used only to build request URLs.
	 */
	private UrlConfig appConfig;
	/**
	 * Defaults to false, which hides the checkbox on every row until setAttentionEnabled(true) is
	 * called.
	 */
	private boolean attentionEnabled;

	public MemberAttentionAdapter(Context context,
			ArrayList<AttentionEntity> data) {
		super(context, data);
		// The context must be a BaseActivity; any other Context throws ClassCastException here.
		appConfig = ((BaseActivity) context).globalProp;
	}

	@Override
	public View createView(int position, View itemView, ViewGroup parent) {

		AttentionViewHolder holder;
		if (itemView == null) {
			holder = new AttentionViewHolder();
			itemView = inflater.inflate(R.layout.item_topic_details_praise,
					parent, false);
			holder.avatar = (CircleImageView) itemView
					.findViewById(R.id.user_icon);
			holder.nickname = (TextView) itemView.findViewById(R.id.user_name);
			holder.praiseTime = (TextView) itemView
					.findViewById(R.id.praise_time);
			holder.attentionBox = (CheckBox) itemView
					.findViewById(R.id.topic_attention);
			
			// Visibility is set only when a row is first inflated, so setAttentionEnabled must run
			// before rows are drawn. Recycled rows keep the visibility they were created with.
			// INVISIBLE still keeps the checkbox's space in the layout.
			if (!attentionEnabled) {
				holder.attentionBox.setVisibility(View.INVISIBLE);
			}
			
			itemView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) itemView.getTag();
		}

		// Glide shows the launcher icon while loading and the banner drawable if the load fails.
		Glide.with(context)
				.load(UrlConfig.getServiceImagePath(data.get(position)
						.getAttentionMember().getHeadImage()))
				.placeholder(R.drawable.ic_launcher)
				.error(R.drawable.bg_product_banner).into(holder.avatar);

		holder.nickname.setText(data.get(position).getAttentionMember()
				.getNickname());
		holder.praiseTime.setText(DateUtil.formatTimeAgo(data.get(position)
				.getCreateDate()));

		// 关注状态的显示
		holder.attentionBox.setChecked(data.get(position).getAttentionMember()
				.isAttention());

		// The checkbox label follows the same flag as the checked state, so both change together
		// after each redraw.
		holder.attentionBox.setText(data.get(position).getAttentionMember()
				.isAttention() ? R.string.has_attention : R.string.attention);

		// 为关注按钮添加点击事件处理逻辑
		holder.attentionBox.setOnClickListener(new AttentionClickListener(this,
				position));

		return itemView;
	}

	// 添加关注请求
	void addAttention(int pos) {

		// Follow is a POST using the entry's own memberId. For example, memberId 42 gives
		// serviceUrl + "/memberAttention/addAttention/42".
		String url = appConfig.getServiceUrl() + "/memberAttention/addAttention/" + data.get(pos).getMemberId();

		CookieJsonRequest addAttentionReq = new CookieJsonRequest(
				Request.Method.POST, url,
				new AddAttentionListener(this, pos),
				new AddAttentionErrorListener(this));

		RequestManager2.getInstance(context).addRequest(addAttentionReq);
	}

	// 取消关注请求
	final void cancelAttention(int pos) {
		// Unfollow is a DELETE to the same base path without "addAttention". For example, memberId
		// 42 gives serviceUrl + "/memberAttention/42".
		String url = appConfig.getServiceUrl() + "/memberAttention/" + data.get(pos).getMemberId();

		CookieJsonRequest cancelLikeReq = new CookieJsonRequest(
				Request.Method.DELETE, url,
				new CancelAttentionListener(this, pos),
				new CancelAttentionErrorListener(this));

		RequestManager2.getInstance(context).addRequest(cancelLikeReq);
	}

	public void setAttentionEnabled(boolean attentionEnabled) {
		this.attentionEnabled = attentionEnabled;
	}
}
