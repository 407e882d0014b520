/*
 * Adapter for the collocation main list, whose rows show a photo, the author's avatar and
 * nickname, and a like checkbox with its count. A checkbox click goes through LikeClickListener to
 * sendLike or sendCancelLike, which post the member and collocation ids as JSON through the shared
 * request queue; the success listeners change the activity's collection list and redraw, the error
 * listeners only redraw. Rows read both the adapter's data and the activity's mCollectionList by
 * the same position, so the two must hold the same items in the same order.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CollocationMainAdapter extends AbstractBaseAdapter<Collocation> {

    /**
     * Owning screen; its mCollectionList and mMatchMainListAdapter are read and updated by the
     * listeners this adapter creates.
     */
    final CollocationMainActivity activity;

    public CollocationMainAdapter(CollocationMainActivity activity, Context context, ArrayList<Collocation> data) {
        super(context, data);
        this.activity = activity;
    }

    /**
     * Posts a like for one collocation; position is handed to LikeSuccessListener so the reply
     * updates the matching row.
     */
    void sendLike(String memberId, String collocationId, int position) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", memberId);
        params.put("collocationId", collocationId);
        // The map becomes a body with memberId and collocationId as string values, for example
        // memberId "5" and collocationId "9".
        final JSONObject jsonObject = new JSONObject(params);
        Logger.debug(BaseActivity.TAG, jsonObject.toString());
        final CookieJsonRequest request = new CookieJsonRequest(Method.POST, "http://203.0.113.10:3080/ipang8-web/service/collocationLike/like", jsonObject,
                new LikeSuccessListener(this, position), new LikeErrorListener(this));
        Logger.debug(BaseActivity.TAG, "url-->" + request.getUrl());
        // The request runs asynchronously; results arrive in the listeners, never as a return
        // value here.
        RequestManager2.getInstance(context).addRequest(request);
    }

    /**
     * Builds the same member and collocation body as sendLike; its listeners clear the flag and
     * lower the count on success instead.
     */
    final void sendCancelLike(String memberId, String collocationId, int position) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", memberId);
        params.put("collocationId", collocationId);
        final JSONObject jsonObject = new JSONObject(params);
        final CookieJsonRequest request = new CookieJsonRequest(Method.POST, "http://203.0.113.10:3080/ipang8-web/service/collocationLike/like", jsonObject,
                new CancelLikeSuccessListener(this, position), new CancelLikeErrorListener(this));
        RequestManager2.getInstance(context).addRequest(request);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        CollocationItemViewHolder holder = null;
        // rows are never recycled: a fresh view is inflated every time
        if (null == holder) {
            holder = new CollocationItemViewHolder();
            convertView = inflater.inflate(R.layout.item_collocation_main_list, parent, false);
            holder.matchMainImage = (ImageView) convertView.findViewById(R.id.collocation_image);
            holder.userIcon = (CircleImageView) convertView.findViewById(R.id.user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.likeCount = (CheckBox) convertView.findViewById(R.id.collocation_love_count);
            convertView.setTag(holder);
        } else {
            holder = (CollocationItemViewHolder) convertView.getTag();
        }
        // Checked state comes from the stored item, so every redraw resets the checkbox to the
        // model regardless of what a click toggled.
        holder.likeCount.setChecked(activity.mCollectionList.get(position).isLike());
        holder.likeCount.setText(activity.mCollectionList.get(position).getLikeCount());
        // The tag carries this row's position; LikeClickListener reads it back as the position
        // passed on with the request.
        holder.likeCount.setTag(position);
        holder.likeCount.setOnClickListener(new LikeClickListener(this, position));
        holder.likeCount.setText(data.get(position).getLikeCount() + "");
        // Rows without a member keep the avatar and nickname views as inflated, and no avatar
        // image is loaded for them.
        if (null != data.get(position).getMember()) {
            Glide.with(context).load(UrlConfig.getServiceImagePath(activity.mCollectionList.get(position).getMember().getHeadImage()))
                    .placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(holder.userIcon);
            holder.userName.setText(data.get(position).getMember().getNickname());
        }
        // The same drawable serves as placeholder while loading and as the image shown when
        // loading fails.
        Glide.with(context).load(UrlConfig.getServiceImagePath(activity.mCollectionList.get(position).getPhoto())).error(R.drawable.icon_product_grid)
                .placeholder(R.drawable.icon_product_grid).into(holder.matchMainImage);
        // The avatar click opens the user home screen of this row's member.
        holder.userIcon.setOnClickListener(new UserHeadClickListener(this, position));
        return convertView;
    }
}
