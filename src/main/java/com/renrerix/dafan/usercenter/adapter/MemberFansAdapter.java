/*
 * Lists FollowEntity items (fans) as rows with an avatar, a nickname, the entry's createDate as
 * relative time and a follow checkbox. A checkbox click goes through FansClickListener to
 * addAttention or cancelAttention. These queue a cookie-carrying JSON request through
 * RequestManager2. On success the fans listeners change the member's attention flag. Every outcome
 * calls notifyDataSetChanged, so the checkbox is always redrawn from the data.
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
import com.renrerix.dafan.usercenter.bean.FollowEntity;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

public class MemberFansAdapter extends AbstractBaseAdapter<FollowEntity> {

	/**
	 * Taken from the hosting BaseActivity's globalProp and used only to build request URLs.
	 */
	private UrlConfig appConfig;
	/**
	 * Defaults to false, which hides the checkbox on every row until setAttentionEnabled(true) is
	 * called.
	 */
	private boolean attentionEnabled;

	public MemberFansAdapter(Context context,
			ArrayList<FollowEntity> data) {
		super(context, data);
		// The context must be a BaseActivity; any other Context throws ClassCastException here.
		appConfig = ((BaseActivity) context).globalProp;
	}

	@Override
	public View createView(int position, View itemView, ViewGroup parent) {

		FansViewHolder holder;
		if (itemView == null) {
			holder = new FansViewHolder();
			itemView = inflater.inflate(R.layout.item_topic_details_praise,
					parent, false);
			holder.avatar = (CircleImageView) itemView
					.findViewById(R.id.user_icon);
			holder.nickname = (TextView) itemView.findViewById(R.id.user_name);
			holder.praiseTime = (TextView) itemView
					.findViewById(R.id.praise_time);
			holder.attentionBox = (CheckBox) itemView
					.findViewById(R.id.topic_attention);
			
			// Applied only when a row is first inflated, so setAttentionEnabled must be called
			// before rows are drawn. Recycled rows keep their first visibility.
			if (!attentionEnabled) {
				holder.attentionBox.setVisibility(View.INVISIBLE);
			}
			
			itemView.setTag(holder);
		} else {
			holder = (FansViewHolder) itemView.getTag();
		}

		// Both the placeholder and the error image are the banner drawable.
		Glide.with(context)
				.load(UrlConfig.getServiceImagePath(data.get(position)
						.getMemberJson().getHeadImage()))
				.placeholder(R.drawable.bg_product_banner)
				.error(R.drawable.bg_product_banner).into(holder.avatar);

		holder.nickname.setText(data.get(position).getMemberJson().getNickname());
		holder.praiseTime.setText(DateUtil.formatTimeAgo(data.get(position)
				.getCreateDate()));

		// 关注状态的显示
		holder.attentionBox.setChecked(data.get(position).getMemberJson().isAttention());

		// The label follows the same flag as the checked state, so a redraw after a reply updates
		// both.
		holder.attentionBox.setText(data.get(position).getMemberJson().isAttention() ? R.string.has_attention : R.string.attention);

		// 为关注按钮添加点击事件处理逻辑
		holder.attentionBox.setOnClickListener(new FansClickListener(this,
				position));

		return itemView;
	}

	// 添加关注请求
	void addAttention(int pos) {

		// Follow is a POST with the entry's memberId. For example, memberId 42 gives serviceUrl +
		// "/memberAttention/addAttention/42".
		String url = appConfig.getServiceUrl() + "/memberAttention/addAttention/" + data.get(pos).getMemberId();

		CookieJsonRequest addAttentionReq = new CookieJsonRequest(
				Request.Method.POST, url,
				new AddFansAttentionListener(this, pos),
				new AddFansAttentionErrorListener(this));

		RequestManager2.getInstance(context).addRequest(addAttentionReq);
	}

	// 取消关注请求
	final void cancelAttention(int pos) {
		// Unfollow is a DELETE. For example, memberId 42 gives serviceUrl + "/memberAttention/42".
		String url = appConfig.getServiceUrl() + "/memberAttention/" + data.get(pos).getMemberId();

		CookieJsonRequest cancelLikeReq = new CookieJsonRequest(
				Request.Method.DELETE, url,
				new CancelFansAttentionListener(this, pos),
				new CancelFansAttentionErrorListener(this));

		RequestManager2.getInstance(context).addRequest(cancelLikeReq);
	}

	public void setAttentionEnabled(boolean attentionEnabled) {
		this.attentionEnabled = attentionEnabled;
	}
}
