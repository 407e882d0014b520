/*
 * Shows one outfit's detail. onCreate reads the outfit id from the intent, builds the detail URL,
 * attaches an inflated header and footer to the goods list, and sends a GET whose listener holds
 * this activity. The goods list adapter and the footer's sliding image adapter both read
 * mItemEntiys, so adapteDataToView fills that one list from mCollocationDetail and notifies both.
 * Follow, unfollow and like are separate Volley requests sent through RequestManager2, each with
 * listener objects that are given this activity. onCreate uses fields assigned in initView right
 * after setContentView, so they must be set by the time it returns.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationInfo;
import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.collocation.adapter.CollocationProductListAdapter;
import com.renrerix.dafan.collocation.adapter.ImageAdapter;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.ui.MallGoodsMatchListActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.NestSlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CollocationDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which callers pass the outfit id as a String; onCreate reads it and
     * appends it to the detail URL.
     */
    public static final String COLLOCATION_DETAIL_ACTIVITY = "CollocationDetailActivity";
    CollocationInfo mCollocationDetail;
    private String collectionDetailUrl;
    /**
     * Single list read by both CollocationProductListAdapter and ImageAdapter; it starts empty and
     * is only filled in adapteDataToView, so both adapters show nothing until the detail arrives.
     */
    private ArrayList<ItemsEntity> mItemEntiys = new ArrayList<ItemsEntity>();
    View mMatchDetailViewHeader;
    View mMatchDetailViewFooter;
    private ListView mMatchDetailsGoodsListView;
    CollocationProductListAdapter mMatchGoodsListAdapter;
    private CheckBox mAttentionCheckBox;
    private ImageView mCollocationMainIcon;
    private CircleImageView mUserIcon;
    private TextView mUserName;
    CheckBox mCollocationLikeBox;
    private TextView mUserDegree;
    private TextView mPublicWord;
    private TextView mPrivateWord;
    private TextView mCollocationTotalPrice;
    private NestSlideListView mNestSlideListView;
    private String collectionId;
    static final int MSG_COLLECTION_DETAL = 1001;
    LoadingDialog mLoadingDialog;
    /**
     * Static, so it is shared by every instance and rewritten on each like request.
     */
    private static String likeCollocationUrl;
    Handler handler = new CollocationDetailHandler(this);

    /**
     * Copies mCollocationDetail into the header and footer views, so it must be non-null when this
     * is called. When there is no member, the avatar, main photo, name, follow box and level are
     * all left untouched.
     */
    final void adapteDataToView() {
        if (mCollocationDetail.getMember() != null) {
            Glide.with(this).load(UrlConfig.getServiceImagePath(mCollocationDetail.getMember().getHeadImage()))
                    .error(R.drawable.bg_product_banner)
                    .placeholder(R.drawable.bg_product_banner).into(mUserIcon);
            Glide.with(this).load(UrlConfig.getServiceImagePath(mCollocationDetail.getPhoto()))
                    .error(R.drawable.bg_product_banner)
                    .into(mCollocationMainIcon);
            mUserName.setText(mCollocationDetail.getMember().getNickname());
            mAttentionCheckBox.setChecked(mCollocationDetail.getMember().isAttention());
            mAttentionCheckBox.setText(mCollocationDetail.getMember().isAttention() ? R.string.has_attention
                    : R.string.attention);
            // The level shows as "LV" plus the rank, e.g. rank 3 gives "LV3".
            mUserDegree.setText("LV" + mCollocationDetail.getMember().getRank());
        }
        // Appending "" turns the count into text; setText with a bare int would be read as a
        // string resource id.
        mCollocationLikeBox.setText(mCollocationDetail.getLikeCount() + "");
        mPublicWord.setText(mCollocationDetail.getWritePublic());
        mPrivateWord.setText(mCollocationDetail.getWriteOneself());
        // The price text is the yuan sign followed by the total, e.g. a total of 128 gives "￥128".
        SpannableString ss = new SpannableString("￥" + mCollocationDetail.getTotalPrice());
        mCollocationTotalPrice.setText(ss);
        if (mCollocationDetail.getMember() != null) {
            mAttentionCheckBox.setChecked(mCollocationDetail.getMember().isAttention());
            mAttentionCheckBox
                    .setText(mCollocationDetail.getMember().isAttention() ? R.string.has_attention : R.string.attention);
        }
        if (mCollocationDetail.getItems() != null) {
            // Items are appended rather than replacing the list's contents, and both adapters are
            // notified because they read the same list.
            mItemEntiys.addAll(mCollocationDetail.getItems());
            Logger.debug(TAG, "item count:" + mCollocationDetail.getItems().size());
            mMatchGoodsListAdapter.notifyDataSetChanged();
            ((ImageAdapter) mNestSlideListView.getAdapter()).notifyDataSetChanged();
        }
        // The like box's checked state mirrors the detail's like flag, and its label carries the
        // count.
        mCollocationLikeBox.setChecked(mCollocationDetail.isLike());
        mCollocationLikeBox.setText(mCollocationDetail.getLikeCount() + "");
    }

    /**
     * Follows a member with a POST to the service URL plus "/memberAttention/addAttention/" and
     * the id, e.g. id "42" gives ".../memberAttention/addAttention/42". The reply goes to
     * AttentionResponseListener and errors go to DetailLogErrorListener.
     */
    final void addAttentionRequest(String memberId) {
        String url = globalProp.getServiceUrl() + "/memberAttention/addAttention/" + memberId;
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, url,
                new AttentionResponseListener(this), new DetailLogErrorListener(this));
        RequestManager2.getInstance(this).addRequest(request);
    }

    /**
     * Unfollows with a DELETE on the same path without the addAttention segment, e.g.
     * ".../memberAttention/42". Errors go to AttentionErrorListener rather than the logging
     * listener used when following.
     */
    final void cancelAttentionRequest(String memberId) {
        String url = globalProp.getServiceUrl() + "/memberAttention/" + memberId;
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.DELETE, url,
                new CancelAttentionResponseListener(this), new AttentionErrorListener(this));
        RequestManager2.getInstance(this).addRequest(request);
    }

    /**
     * Only the label is updated, not the checked state. The member is read without a null check,
     * so the detail must have one.
     */
    final void changeAttentionState() {
        mAttentionCheckBox.setText(mCollocationDetail.getMember().isAttention() ? R.string.has_attention
                : R.string.attention);
    }

    /**
     * Refreshes only the count label; the box keeps whatever checked state it currently has.
     */
    private void changeLikeState() {
        mCollocationLikeBox.setText(mCollocationDetail.getLikeCount() + "");
    }

    /**
     * collectionDetailUrl is built in onCreate before this runs; failures go to
     * DetailSilentErrorListener.
     */
    private void loadCollocationDetailData() {
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, collectionDetailUrl,
                new CollocationDetailResponseListener(this), new DetailSilentErrorListener(this));
        RequestManager2.getInstance(this).addRequest(request);
    }

    boolean isAttention;

    /**
     * Sends the like as a JSON POST body with two string fields, e.g. memberId "7" and
     * collocationId "15".
     */
    private void postLikeCollocationRequest() {
        likeCollocationUrl = globalProp.getServiceUrl() + "/collocationLike/like";
        Map<String, String> map = new HashMap<String, String>();
        // The member id comes from preferences and falls back to "0" when none is stored.
        map.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", "0"));
        map.put("collocationId", collectionId);
        JSONObject jsonMap = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, likeCollocationUrl, jsonMap,
                new CollocationDetailLikeListener(this), new CollocationDetailErrorListener(this));
        RequestManager2.getInstance(this).addRequest(request);
    }

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.match_detail);

        // Header and footer are inflated without a parent and attached to the goods list in
        // onCreate; their child views are looked up through them here.
        mMatchDetailViewHeader = getLayoutInflater().inflate(R.layout.view_match_detail_header, null);
        mMatchDetailViewFooter = getLayoutInflater().inflate(R.layout.view_match_detail_footer, null);
        mNestSlideListView = (NestSlideListView) mMatchDetailViewFooter.findViewById(R.id.nestslidelistview);
        // Unlike the header and footer views, the goods list is looked up in the activity's
        // content view, so setContentView must have run first.
        mMatchDetailsGoodsListView = (ListView) findViewById(R.id.match_detail_goods_list);
        mAttentionCheckBox = (CheckBox) mMatchDetailViewHeader.findViewById(R.id.match_attention_checkbox);
        mCollocationMainIcon = (ImageView) mMatchDetailViewHeader.findViewById(R.id.match_main_icon);
        mUserIcon = (CircleImageView) mMatchDetailViewHeader.findViewById(R.id.topic_dynamic_user_image);
        mUserName = (TextView) mMatchDetailViewHeader.findViewById(R.id.topic_dynamic_user_name);
        mCollocationLikeBox = (CheckBox) mMatchDetailViewHeader.findViewById(R.id.match_main_love_count);
        mPublicWord = (TextView) mMatchDetailViewFooter.findViewById(R.id.colloaction_detail_public);
        mPrivateWord = (TextView) mMatchDetailViewFooter.findViewById(R.id.colloaction_detail_private);
        mCollocationTotalPrice = (TextView) mMatchDetailViewFooter.findViewById(R.id.collocation_total_price);
        mUserDegree = (TextView) mMatchDetailViewHeader.findViewById(R.id.topic_dynamic_user_degree);
        // Both start invisible while the detail is loading.
        mMatchDetailViewHeader.setVisibility(View.INVISIBLE);
        mMatchDetailViewFooter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the like box and the footer's buy button are routed here; any other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.match_main_love_count:
                postLikeCollocationRequest();
                break;

            case R.id.match_detail_buy_button:
                Intent library = new Intent(CollocationDetailActivity.this, MallGoodsMatchListActivity.class);
                // The outfit's goods go along as their ids joined by commas, e.g. "878,826".
                StringBuilder productIds = new StringBuilder();
                for (ItemsEntity item : mItemEntiys) {
                    productIds.append(productIds.length() == 0 ? "" : ",").append(item.getId());
                }
                // With no items loaded, the extra is an empty string.
                library.putExtra("MallGoodsMatchListActivity", productIds.toString());
                startActivity(library);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog goes up first, covering the layout setup and the first request.
        mLoadingDialog = new LoadingDialog(this);
        DialogUtil.showDialog(mLoadingDialog);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        collectionId = intent.getStringExtra(COLLOCATION_DETAIL_ACTIVITY);
        setContentView(R.layout.activity_collocation_detail);

        // For example, id "15" gives the collocation URL plus "/details/15"; a missing extra gives
        // "/details/null".
        collectionDetailUrl = globalProp.getCollocationUrl() + "/details/" + collectionId;

        // Header and footer are added before setAdapter, because ListView on older platforms
        // rejects addHeaderView once an adapter is set.
        mMatchDetailsGoodsListView.addHeaderView(mMatchDetailViewHeader);
        mMatchDetailsGoodsListView.addFooterView(mMatchDetailViewFooter);
        mMatchGoodsListAdapter = new CollocationProductListAdapter(this, mItemEntiys);
        mMatchDetailsGoodsListView.setAdapter(mMatchGoodsListAdapter);
        mNestSlideListView.setAdapter(new ImageAdapter(this, mItemEntiys));
        mMatchDetailViewFooter.findViewById(R.id.match_detail_buy_button).setOnClickListener(this);

        mMatchDetailsGoodsListView.setOnItemClickListener(new DetailMatchGoodsItemClickListener(this));

        mAttentionCheckBox.setOnClickListener(new AttentionClickListener(this));

        mNestSlideListView.setOnItemClickListener(new DetailItemClickListener(this));

        mCollocationLikeBox.setOnClickListener(this);
        // The detail request is sent last, once every view, adapter and listener is in place for
        // the reply.
        loadCollocationDetailData();
    }
}
