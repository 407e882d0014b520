/*
 * Binds Circle items to list rows that show an image, a name, a description and a follow toggle,
 * and sends follow or unfollow requests for them. Each row's toggle gets an
 * AttentionClickListener, which calls addAttention or cancelAttention. Those methods queue POST or
 * DELETE requests whose listeners write the result back into data, call
 * activity.loadCircleCategoryData() and call notifyDataSetChanged(). The keyword passed to
 * setKeyword decides whether an unfollowed row is removed.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.Circle;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

public class CircleListAdapter extends AbstractBaseAdapter<Circle> {
	final CircleActivity activity;
	/**
	 * CancelAttentionSuccessListener reads this; it stays null until setKeyword is called.
	 */
	String keyword;
	LocalBroadcastManager localBroadcastManager;
	/**
	 * AttentionClickListener sends this through localBroadcastManager on every toggle click,
	 * before the server replies.
	 */
	Intent refreshIntent = new Intent("com.qiumeng.ipang8.CircleTopicReceiver");

	public CircleListAdapter(CircleActivity activity, Context context, ArrayList data) {
		super(context, data);
		this.activity = activity;
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	@Override
	public View createView(int position, View view, ViewGroup parent) {
		ViewHolder mHolder;

		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// run only for newly inflated rows.
		if (view == null) {
			mHolder = new ViewHolder();
			view = inflater.inflate(R.layout.item_topic_circle_item, parent, false);
			mHolder.nameView = (TextView) view.findViewById(R.id.topic_circle_name);
			mHolder.iconView = (CircleImageView) view.findViewById(R.id.topic_circle_icon);
			mHolder.signatureView = (TextView) view.findViewById(R.id.topic_circle_signature);
			mHolder.expertStateView = (TextView) view.findViewById(R.id.topic_expert_state);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}

		Glide.with(context).load(UrlConfig.getServiceImagePath(data.get(position).getCircleImage())).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(mHolder.iconView);
		mHolder.nameView.setText(data.get(position).getCircleName());
		mHolder.signatureView.setText(data.get(position).getCircleDescribe());

		// The selected state draws the toggle as followed or not followed.
		mHolder.expertStateView.setSelected(data.get(position).isAttentioned());
		// A fresh listener is set on each bind because a reused row view may now stand for another
		// position.
		mHolder.expertStateView.setOnClickListener(new AttentionClickListener(this, position));
		return view;

	}

	final void addAttention(int position, String circleId) {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, UrlConfig.newCircleFocusUrl(circleId), new AddAttentionSuccessListener(this, position), new AddAttentionErrorListener(this));
		Logger.debug(BaseActivity.TAG, request.getUrl());
		RequestManager2.getInstance(context).addRequest(request);
	}

	final void cancelAttention(int position, String circleId) {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.DELETE, UrlConfig.circleFocusUrl(circleId), new CancelAttentionSuccessListener(this, position), new CancelAttentionErrorListener2(this));
		RequestManager2.getInstance(context).addRequest(request);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
