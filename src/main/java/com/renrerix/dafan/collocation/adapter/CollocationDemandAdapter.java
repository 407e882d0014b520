/*
 * Binds the collocations offered for one demand into list rows. Each row shows the author with an
 * attention box, an adopt button, private and public notes, a photo, the price, the item count,
 * the like count and a horizontal product strip. Attention and adopt clicks reach onClick, which
 * reads the row index from the view's tag. Like clicks go to a per-row LikeCountClickListener.
 * Each action queues a Volley request through RequestManager2 with a listener pair from this
 * package. Those listeners update data and redraw the list, so rows rebind from the model. The
 * adopted flag, set by AdoptResponseListener, blocks further adoptions.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.manager.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我的方案需求Adapter
 */
public class CollocationDemandAdapter extends AbstractBaseAdapter<Collocation>
        implements View.OnClickListener {
    /**
     * 需求
     */
    private CollocationDemand demand;
    /** 是否已采纳 */
    boolean adopted;
    /**
     * Used to read the colors for the adopt button and the note labels.
     */
    private Resources resources;
    /**
     * Built once in the constructor and shared by addLike and cancelLike.
     */
    private String likeUrl;
    /**
     * Source of the base URLs used to build the attention and adopt request paths.
     */
    private UrlConfig prop;

    /**
     * The context must be a BaseActivity, since it is cast to read globalProp. Any other Context
     * throws ClassCastException here.
     */
    public CollocationDemandAdapter(Context context, ArrayList<Collocation> data,
            CollocationDemand demand) {
        super(context, data);
        this.prop = ((BaseActivity) context).globalProp;
        resources = context.getResources();
        this.demand = demand;
        likeUrl = ((BaseActivity) context).globalProp.getServiceUrl() + "/collocationLike/like";
    }

    /**
     * 关注
     */
    private void addAttention(int position) {
        // POSTs without a body to a path ending in the row's member id, such as
        // .../memberAttention/addAttention/42 for member 42.
        String url = prop.getServiceUrl() + "/memberAttention/addAttention/" + data.get(position).
                getMember().getId();
        CookieJsonRequest q = new CookieJsonRequest(Request.Method.POST, url, new AddAttentionResponseListener(this, position), new AddAttentionErrorListener(this));
        RequestManager2.getInstance(context).addRequest(q);
    }

    /**
     * 点赞
     */
    void addLike(String type, String collocationId, int position) {
        // The type argument is sent as memberId, and callers here pass the stored member. On
        // success, the response listener updates row position.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", type);
        params.put("collocationId", collocationId);
        JSONObject jo = new JSONObject(params);
        CookieJsonRequest q = new CookieJsonRequest(Request.Method.POST, likeUrl, jo, new DemandLikeResponseListener(this, position), new DemandLikeErrorListener(this));
        RequestManager2.getInstance(context).addRequest(q);
    }

    /**
     * 取消关注
     */
    private void cancelAttention(int position) {
        // Sends a DELETE to /memberAttention/ followed by the row's member id. On success, the
        // reply pair sets the flag back to false.
        String url = prop.getServiceUrl() + "/memberAttention/" + data.get(position).getMember()
                .getId();
        CookieJsonRequest q = new CookieJsonRequest(Request.Method.DELETE, url, new CancelAttentionResponseListener(this, position), new CancelAttentionErrorListener(this));
        RequestManager2.getInstance(context).addRequest(q);
    }

    /**
     * 取消点赞
     */
    final void cancelLike(String type, String collocationId, int position) {
        // Builds the same memberId and collocationId body as addLike and posts it to likeUrl. Only
        // the listener pair differs: on success it clears the like flag and lowers the count.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", type);
        params.put("collocationId", collocationId);
        JSONObject jo = new JSONObject(params);
        CookieJsonRequest q = new CookieJsonRequest(Request.Method.POST, likeUrl, jo, new DemandCancelLikeResponseListener(this, position), new DemandCancelLikeErrorListener(this));
        RequestManager2.getInstance(context).addRequest(q);
    }

    /**
     * 采纳
     */
    private void adopt(int position) {
        // Nothing is sent without a demand. The path joins the demand id and the row's collocation
        // id, for example /adopt/7/15.
        if (demand != null) {
            String url = prop.getCollocationDemandUrl() + "/adopt/" + demand.getId() +
                    "/" + data.get(position).getId();
            CookieJsonRequest q = new CookieJsonRequest(Request.Method.GET, url, new AdoptResponseListener(this, position), new AdoptErrorListener(this));
            RequestManager2.getRequestQueue(context).add(q);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        CollocationDemandHolder holder;
        // A new row is inflated and its views looked up only when no recycled view is given. The
        // holder is stored on the view's tag, so reuse skips findViewById.
        if (convertView == null) {
            holder = new CollocationDemandHolder();
            convertView = inflater.inflate(R.layout.item_collocation_my_demand, null);
            holder.tagList = (RecyclerView) convertView.findViewById(R.id.match_demand_item);
            // The product strip is laid out horizontally inside the row.
            FullyLinearLayoutManager llm = new FullyLinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.tagList.setLayoutManager(llm);
            holder.userIcon = (CircleImageView) convertView.findViewById(R.id.collocation_user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.collocation_user_name);
            holder.userDegree = (TextView) convertView.findViewById(R.id.collocation_user_degree);
            holder.publishTime = (TextView) convertView.findViewById(R.id.private_word);
            holder.reward = (TextView) convertView.findViewById(R.id.public_word);
            holder.mainImage = (ImageView) convertView.findViewById(R.id.collocaction_main_icon);
            holder.describe = (TextView) convertView.findViewById(R.id.collocation_total_price);
            holder.collocationCount = (TextView) convertView.findViewById(R.id.collocation_item_count);
            holder.commentBox = (CheckBox) convertView.findViewById(R.id.collocation_like_count);
            holder.likeBox = (CheckBox) convertView.findViewById(R.id.collocation_expert_attention);
            holder.likeCount = (TextView) convertView.findViewById(R.id.collocation_model_accept);
            convertView.setTag(holder);
        } else {
            holder = (CollocationDemandHolder) convertView.getTag();
        }
        // Tags and listeners are set on every bind because a recycled view still carries the
        // position of the row it showed before. onClick casts the tag back to int.
        holder.likeBox.setTag(position);
        holder.likeBox.setOnClickListener(this);
        holder.likeBox.setChecked(data.get(position).getMember().isAttention());
        // The checked state and the label both follow the member's attention flag, so redrawing
        // after a request reverts or confirms the toggle made by the click.
        holder.likeBox.setText(data.get(position).getMember().isAttention() ? R.string
                .has_attention : R.string.attention);
        holder.likeCount.setTag(position);
        holder.likeCount.setOnClickListener(this);
        // Adopted rows get grey text and a grey border; other rows get green.
        holder.likeCount.setTextColor(data.get(position).isAdopt() ? resources.getColor
                (R.color.default_sub_text) : resources.getColor(R.color.green));
        holder.likeCount.setBackgroundResource(data.get(position).isAdopt() ? R.drawable
                .shape_fillet_gray_border : R.drawable.shape_fillet_green_border);
        holder.likeCount.setText(data.get(position).isAdopt() ? "已采纳" : "采纳");

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        // The name and the rank ("LV" plus the rank, such as LV3) are written only when the row
        // has a member.
        if (data.get(position).getMember() != null) {
            holder.userName.setText(data.get(position).getMember().getNickname());
            holder.userDegree.setText("LV" + data.get(position).getMember().getRank());
        }
        ForegroundColorSpan span = new ForegroundColorSpan(resources.getColor(R.color.green));
        RelativeSizeSpan size = new RelativeSizeSpan(1.1f);
        SpannableString s = new SpannableString("私密说明\t" + data.get(position).getWriteOneself());
        // The measured string has length 5, the four-character label plus one separator, so the
        // green 1.1x style ends where the note text begins.
        s.setSpan(span, 0, "私密说明\u3000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(size, 0, "私密说明\u3000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.publishTime.setText(s);
        SpannableString s1 = new SpannableString("公开说明\t" + data.get(position).getWritePublic());
        s1.setSpan(span, 0, "公开说明\u3000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(size, 0, "公开说明\u3000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.reward.setText(s1);
        Glide.with(context).load(data.get(position).getPhoto())
                .placeholder(R.drawable.bg_product_banner)
                .error(R.drawable.bg_product_banner).into(holder.mainImage);
        SpannableString ss1 = new SpannableString("￥" + data.get(position).getTotalPrice());
        if (!TextUtils.isEmpty(data.get(position).getTotalPrice())) {
            // 放大整数部分；价格没有小数点时放大全部
            int pointIndex = ss1.toString().indexOf(".");
            // For "￥199.50" the dot is at index 4, so "￥199" is enlarged. "￥199" has no dot and is
            // enlarged whole.
            ss1.setSpan(new RelativeSizeSpan(1.2f), 0, pointIndex < 0 ? ss1.length() : pointIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.describe.setText(ss1);
        // getItemCount must not return null. The trimmed count sets the styled length: " 3 "
        // becomes "3 件单品", with only "3" enlarged and green.
        String cnt = data.get(position).getItemCount().trim();
        SpannableString sCount = new SpannableString(cnt + " 件单品");
        sCount.setSpan(new RelativeSizeSpan(1.2f), 0, cnt.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        sCount.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)), 0, cnt.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.collocationCount.setText(sCount);
        holder.commentBox.setText("\u3000" + data.get(position).getLikeCount());
        // A new product adapter is built on each bind. Its click listener captures this row's item
        // list rather than a position.
        CollocationDemandProductAdapter productAdapter = new CollocationDemandProductAdapter
                (data.get(position).getItems());
        holder.tagList.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ProductItemClickListener(this, data.get(position).getItems()));
        // The like listener is also rebuilt on each bind, so it carries the current position.
        holder.commentBox.setOnClickListener(new LikeCountClickListener(this, position));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collocation_expert_attention:
                // 关注
                if (data.get((int) v.getTag()).getMember().isAttention()) {
                    cancelAttention((int) v.getTag());
                } else {
                    addAttention((int) v.getTag());
                }
                break;
            case R.id.collocation_model_accept:
                // 采纳
                if ("2".equals(demand.getStatus()) || adopted) {
                    ToastUtil.showToast(context, "已经选取了搭配方案");
                } else {
                    adopt((int) v.getTag());
                    Intent intent = new Intent("com.qiumeng.ipang8.CollocationDemandReceiver");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
                break;
        }
    }
}
