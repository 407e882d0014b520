/*
 * Binds each liked Collocation to a row that shows the author, the main photo, a nested list of
 * product images, the item count and a like checkbox, and it also sends like and unlike requests.
 * Row views are cached in an ItemViewHolder kept as the row's tag. Clicks on the avatar, the like
 * box and the nested products go to listener objects created on each bind, which hold this
 * adapter. likeCollocation and unlikeCollocation queue a POST through RequestManager2 and pass the
 * row position and checkbox to their response and error listeners.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.NestSlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 喜欢列表
 */
public class CollocationLikeListAdapter extends AbstractBaseAdapter<Collocation> {
	/**
	 * This field is static, so all instances share one URL, and each constructor rewrites it from
	 * the creating activity's service URL.
	 */
	private static String likeUrl;

	public CollocationLikeListAdapter(Context context, ArrayList<Collocation> data) {
		super(context, data);
		// The context must be a BaseActivity for this cast to succeed.
		likeUrl = ((BaseActivity) context).globalProp.getServiceUrl() + "/collocationLike/like";
	}

	@Override
	public View createView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(R.layout.view_collocation_my_demand_footer, parent, false);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.user_icon);
			holder.photo = (ImageView) convertView.findViewById(R.id.match_main_image);
			holder.list = (NestSlideListView) convertView.findViewById(R.id.nestslidelistview);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
			holder.photo = (ImageView) convertView.findViewById(R.id.match_main_image);
			holder.levelText = (TextView) convertView.findViewById(R.id.item_count);
			holder.likeBox = (CheckBox) convertView.findViewById(R.id.like_count);
			holder.root = convertView.findViewById(R.id.like_tag);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// The nested list gets a new ImageAdapter on every bind, so it always shows this row's
		// items.
		holder.list.setAdapter(new ImageAdapter(context, data.get(position).getItems()));

		holder.list.setOnItemClickListener(new CollocationLikeItemClickListener(this));

		if (data.get(position).getMember() != null) {
			// An empty or null nickname shows as "游客". When member is null, the name is cleared
			// and the avatar shows the placeholder.
			holder.nameText.setText(TextUtils.isEmpty(data.get(position).getMember().getNickname()) ? "游客" : data.get(position).getMember().getNickname());
			Glide.with(context).load(data.get(position).getMember().getHeadImage()).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(holder.avatar);
		} else {
			holder.nameText.setText("");
			// Clearing the Glide request first stops an earlier load on this recycled avatar from
			// overwriting the placeholder.
			Glide.clear(holder.avatar);
			holder.avatar.setImageResource(R.drawable.bg_product_banner);
		}
		holder.avatar.setOnClickListener(new CollocationUserClickListener(this, position));
		// For example, 3 items show 3件单品, and a null item list leaves the label empty.
		if (data.get(position).getItems() != null) {
			holder.levelText.setText(data.get(position).getItems().size() + "件单品");
		} else {
			holder.levelText.setText("");
		}

		/* 喜欢 */
		holder.likeBox.setChecked(data.get(position).isLike());
		holder.likeBox.setText(data.get(position).getLikeCount());
		holder.likeBox.setOnClickListener(new LikeClickListener(this, position));

		// Only the first row shows the like_tag view; the else branch hides it again on recycled
		// rows.
		if (position == 0) {
			holder.root.setVisibility(View.VISIBLE);
		} else {
			holder.root.setVisibility(View.GONE);
		}
		Glide.with(context).load(data.get(position).getPhoto()).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(holder.photo);

		return convertView;
	}

	/**
	 * 喜欢
	 */
	final void likeCollocation(String memberId, String collocationId, int position, final CheckBox checkBox) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", memberId);
		params.put("collocationId", collocationId);
		// The body is a JSON object with string fields memberId and collocationId, and the request
		// goes to likeUrl through the shared RequestManager2 queue.
		JSONObject jsonObject = new JSONObject(params);
		CookieJsonRequest jsonRequest = new CookieJsonRequest(Request.Method.POST, likeUrl, jsonObject, new LikeResponseListener(this, position, checkBox), new LikeErrorListener(this, checkBox, position));
		RequestManager2.getInstance(context).addRequest(jsonRequest);
	}

	/**
	 * 取消喜欢
	 */

	final void unlikeCollocation(String memberId, String collocationId, int position, CheckBox checkBox) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", memberId);
		params.put("collocationId", collocationId);
		JSONObject jsonObject = new JSONObject(params);
		// The body and URL are the same as in likeCollocation; only the listeners differ, the
		// cancel variants receiving the same position and checkbox.
		CookieJsonRequest jsonRequest = new CookieJsonRequest(Request.Method.POST, likeUrl, jsonObject, new CancelLikeResponseListener(this, position, checkBox), new CancelLikeErrorListener(this, checkBox, position));
		RequestManager2.getInstance(context).addRequest(jsonRequest);
	}
}
