/*
 * List adapter for the collocation feed. Each row shows the author's avatar and name, the main
 * photo, a nested list of the outfit's items, and a like checkbox with its count. Rows read from
 * the adapter's data list and also from the activity's mCollectionList at the same position, so
 * the two lists must stay aligned by index. A tap on the like box goes through LikeClickListener2
 * to likeCollocation or cancelLikeCollocation, whose response and error listeners later update the
 * box and the activity's list.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.collocation.adapter.ImageAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.NestSlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CollocationMainAdapter2 extends AbstractBaseAdapter<Collocation> {

	private final String TAG = CollocationMainAdapter2.class.getSimpleName();
	final CollocationMainActivity activity;
	/**
	 * Side in pixels of the square main image, fixed once at construction from the screen width.
	 */
	private int imageSize;

	public CollocationMainAdapter2(CollocationMainActivity activity, Context context, ArrayList<Collocation> data) {
		super(context, data);
		this.activity = activity;
		int screenWidth = ScreenUtil.getScreenWidth(context);
		// the main image takes 2.5 of 3.5 equal slots across the screen
		float width = (screenWidth - context.getResources().getDimension(R.dimen.spacing_middle) * 3) / 3.5F;
		// Example: a 1080 px screen with 16 px spacing gives (1080 − 48) / 3.5 ≈ 294.9, times 2.5
		// is 737.1, truncated to 737 px.
		this.imageSize = (int) (width * 2.5F);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {

		CollocationDetailViewHolder viewHolder=null;
		// A new row is inflated and its views are cached in a holder kept as the tag. A recycled
		// row reuses that holder, so every field below must be rebound for the new position.
		if (convertView == null) {
			viewHolder=new CollocationDetailViewHolder();
			convertView = inflater.inflate(R.layout.item_collocation_main_detail, parent,false);
			viewHolder.userIcon = (CircleImageView) convertView.findViewById(R.id.user_icon);
			viewHolder.matchMainImage = (ImageView) convertView.findViewById(R.id.match_main_image);
			viewHolder.itemList = (NestSlideListView) convertView.findViewById(R.id.nestslidelistview);
			viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
			viewHolder.matchMainImage = (ImageView) convertView.findViewById(R.id.match_main_image);
			viewHolder.itemCount = (TextView) convertView.findViewById(R.id.item_count);
			viewHolder.likeCount = (CheckBox) convertView.findViewById(R.id.like_count);
			// The square size is applied only when the row is created; recycled rows keep their
			// layout params.
			viewHolder.matchMainImage.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(CollocationDetailViewHolder) convertView.getTag();
		}
		// A fresh ImageAdapter over this collocation's items is set on each bind, replacing what
		// the recycled row showed before.
		ImageAdapter imageAdapter=new ImageAdapter(context, data.get(position).getItems());
		viewHolder.itemList.setAdapter(imageAdapter);
		viewHolder.itemList.setOnItemClickListener(new MallGoodsOpenListener(this));
		if (data.get(position).getMember()!=null) {
			// An empty nickname falls back to the fixed guest label. The avatar path is resolved
			// through the activity's global properties, and the banner drawable shows while
			// loading and on error.
			viewHolder.userName.setText(TextUtils.isEmpty(activity.mCollectionList.get(position).getMember().getNickname())?"游客":data.get(position).getMember().getNickname());
			Glide.with(context).load(activity.globalProp.getServiceImagePath(activity.mCollectionList.get(position).getMember().getHeadImage())).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(viewHolder.userIcon);
		} else {
			viewHolder.userName.setText("");
			// Clearing the Glide target cancels any load started for the row's earlier position,
			// so a late image cannot replace the placeholder.
			Glide.clear(viewHolder.userIcon);
			viewHolder.userIcon.setImageResource(R.drawable.bg_product_banner);
		}
		viewHolder.userIcon.setOnClickListener(new UserHomeOpenListener(this, position));
		if (data.get(position).getItems()!=null) {
			// Example: a collocation with three items shows "3件单品".
			viewHolder.itemCount.setText(activity.mCollectionList.get(position).getItems().size()+"件单品");
		} else {
			viewHolder.itemCount.setText("");
		}
		viewHolder.likeCount.setChecked(activity.mCollectionList.get(position).isLike());
		viewHolder.likeCount.setText(activity.mCollectionList.get(position).getLikeCount());
		// The position is stored as the box's tag; LikeClickListener2 reads it back and hands it
		// to the request listeners.
		viewHolder.likeCount.setTag(position);
		viewHolder.likeCount.setOnClickListener(new LikeClickListener2(this, position));
		Glide.with(context).load(activity.globalProp.getServiceImagePath(data.get(position).getPhoto())).into(viewHolder.matchMainImage);
		return convertView;
	}
	
	/**
	 * Posts memberId and collocationId as a JSON body through a cookie-carrying request. Success
	 * goes to LikeResponseListener and failure to LikeErrorListener2, both bound to this position
	 * and checkbox.
	 */
	final void likeCollocation(String userId, String collocationId,  final int position, final CheckBox likeCount) {
    	Map<String, String> parameter=new HashMap<String, String>();
    	parameter.put("memberId", userId);
    	parameter.put("collocationId", collocationId);
    	JSONObject parameters=new JSONObject(parameter);
    	Logger.debug(TAG, parameters.toString());
    	CookieJsonRequest cookieJsonRequest=new CookieJsonRequest(Method.POST,"http://203.0.113.10:3080/ipang8-web/service/collocationLike/like", parameters,
				new LikeResponseListener(this, position, likeCount),new LikeErrorListener2(this, likeCount, position));
		Logger.debug(TAG, "url-->"+cookieJsonRequest.getUrl());
		// Queues the request on the shared RequestManager2 instance; the call returns at once, and
		// the listeners run when the reply arrives.
		RequestManager2.getInstance(context).addRequest(cookieJsonRequest);
		
	}
	
	/**
	 * Sends the same request body as likeCollocation, but replies go to CancelLikeResponseListener
	 * and CancelLikeErrorListener2, which lower the count or restore the box.
	 */
	final void cancelLikeCollocation(String userId, String collocationId,  final int position, final CheckBox likeCount) {
    	Map<String, String> parameter=new HashMap<String, String>();
    	parameter.put("memberId", userId);
    	parameter.put("collocationId", collocationId);
    	JSONObject parameters=new JSONObject(parameter);
    	CookieJsonRequest cookieJsonRequest=new CookieJsonRequest(Method.POST,
				"http://203.0.113.10:3080/ipang8-web/service/collocationLike/like", parameters,
				new CancelLikeResponseListener(this, position, likeCount),new CancelLikeErrorListener2(this, likeCount, position));
    	// Adds the request to the queue from RequestManager2.getRequestQueue rather than through
    	// addRequest.
    	RequestManager2.getRequestQueue(context).add(cookieJsonRequest);
	}


}
