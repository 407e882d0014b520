/*
 * Runs the sign-in draw screen opened from the sign-in page. onCreate sizes an auto-scrolling
 * sponsor banner to 30% of the screen width, binds a reward grid and a recommended-product grid,
 * and requests the draw ad module. handleAdResponse splits that response's content into the banner
 * list and the recommended list. getRewardData and postRewardData send the draw requests, and a
 * button opens the mall.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.view.FullyGridView;
import com.renrerix.dafan.view.autoscroll.AutoScrollViewPager;
import com.renrerix.dafan.view.autoscroll.RecyclingPagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到 - 抽奖
 */
public class SignInRewardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the banner's layout params and each page image, so both have the same height.
     */
    int mSponsorAdHeight;// 赞助商广告的高度
    private ArrayList<Object> rewardList = new ArrayList<Object>();
    private FullyGridView mRewardGridView;
    private FullyGridView mRecomandGridView;
    ArrayList<AdContent> mRecommandList = new ArrayList<AdContent>();
    ArrayList<AdContent> mSponsorAdContentList = new ArrayList<>();// 赞助商广告
    private RallyItemAdapter mRewardAdapter;
    private RecommendAdapter mRecommandAdapter;
    private AutoScrollViewPager mAutoScrollViewPager;
    TextView mRewardResult;// 显示抽到的奖品信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_reward, R.color.white);
        // For a 1080 px wide screen this gives (int)(1080 * 0.3) = 324 px.
        mSponsorAdHeight = (int) (ScreenUtil.getScreenWidth(this) * 0.3);
        mRewardAdapter = new RallyItemAdapter(this, this, rewardList);
        mRecommandAdapter = new RecommendAdapter(this, this, mRecommandList);
        mRewardGridView.setAdapter(mRewardAdapter);
        mRecomandGridView.setAdapter(mRecommandAdapter);
        findViewById(R.id.enter_mall).setOnClickListener(this);
        mRewardGridView.setOnItemClickListener(new LoginCallback(this));
        mAutoScrollViewPager.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mSponsorAdHeight));
        // The adapter is created before loadAd, so notifyDataSetChanged in handleSponsorAd always
        // has a target.
        mSponsorAdAdapter = new SponsorAdAdapter();
        mAutoScrollViewPager.setAdapter(mSponsorAdAdapter);
        // Only the ad module is requested on create; getRewardData is not called from here.
        loadAd();
        mRewardGridView.setOnItemClickListener(new LoginCallback(this));
        mRecomandGridView.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_mall://进入商城
                startActivity(new Intent(this, MallMainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setTitleBarHeading("签到");
        mRewardGridView = (FullyGridView) findViewById(R.id.reward_grid);
        mRecomandGridView = (FullyGridView) findViewById(R.id.recomand_grid);
        mRewardResult = (TextView) findViewById(R.id.reward_result);
        mAutoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.auto_scrollviewpager);
    }

    final void loadAd() {
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, "http://203.0.113.1:3080/app-web/service/adPosition/get_ad/ad_module_draw",
                new AdResponseListener(this),
                new AdErrorListener(this));
        request.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(request);
    }

    final void handleAdResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            // An un_login reply starts login but does not return; it then fails the success check,
            // so no ad lists change.
            if ("un_login".equals(jsonObject.optString("status"))) {
                LoginManager manager = LoginManager.getInstance(this);
                manager.login();
                manager.setCallback(new GoodsItemClickListener(this));
            }
            if ("success".equals(jsonObject.optString("status"))) {
                JSONObject jsonObjectTmp = jsonObject.optJSONObject("content");
                if (jsonObjectTmp != null) {
                    // draw_product_ap feeds the recommended grid and draw_top_ap feeds the sponsor
                    // banner; a missing slot is passed as null and ignored by its handler.
                    JSONObject productJson = jsonObjectTmp.optJSONObject("draw_product_ap");
                    JSONObject adJson = jsonObjectTmp.optJSONObject("draw_top_ap");
                    handleAdProduct(productJson);
                    handleSponsorAd(adJson);
                }
            }
        }
    }

    /**
     * 处理赞助商广告图片
     */
    private void handleSponsorAd(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("adJsonList");
            if (array != null) {
                Gson gson = new Gson();
                Type type = new OccasionTypeToken(this).getType();
                ArrayList<AdContent> list = gson.fromJson(array.toString(), type);
                // Appends to the list the banner adapter reads, then tells the pager to refresh so
                // getCount switches from 0 to its large count.
                mSponsorAdContentList.addAll(list);
                mSponsorAdAdapter.notifyDataSetChanged();
            }
        }
    }

    private void handleAdProduct(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("adJsonList");
            if (jsonArray != null) {
                Gson gson = new Gson();
                Type type = new OccasionLoginRetryListener(SignInRewardActivity.this).getType();
                ArrayList<AdContent> list = gson.fromJson(jsonArray.toString(), type);
                // New products are appended after any already in the list before the grid
                // refreshes.
                mRecommandList.addAll(list);
                mRecommandAdapter.notifyDataSetChanged();
            }
        }
    }

    final void getRewardData() {
        // The stored member id, or "0", is the last path segment; the request is added straight to
        // the request queue rather than through addRequest.
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, "http://203.0.113.1:3080/app-web/service/goldCoins/taskDraw/"
                + PreferenceUtil.getString(this, "sp_key_member_id", "0"),
                new SignInResponseListener(this),
                new SignInErrorListener(this));
        RequestManager2.getRequestQueue(this).add(request);
    }

    private SponsorAdAdapter mSponsorAdAdapter;

    /**
     * Feeds the auto-scrolling pager and ignores convertView, building a fresh center-cropped
     * ImageView at the banner height for each page.
     */
    class SponsorAdAdapter extends RecyclingPagerAdapter {

        @Override
        public int getCount() {
            Logger.debug(TAG, mSponsorAdContentList.size() + "");
            // An empty list gives no pages; otherwise the pager reports Integer.MAX_VALUE pages so
            // it can keep scrolling, and getView wraps positions back onto the real list.
            return mSponsorAdContentList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView imageView = new ImageView(SignInRewardActivity.this);
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mSponsorAdHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!mSponsorAdContentList.isEmpty()) {
                // The position is reduced modulo the list size: with 3 ads, page 7 shows ad 7 % 3
                // = 1, and a failed load shows the bg_ad_banner drawable.
                Glide.with(SignInRewardActivity.this)
                        .load("http://203.0.113.1:3080" + mSponsorAdContentList.get(
                                position % (mSponsorAdContentList.size() == 0 ? 1 : mSponsorAdContentList.size())).getPath())
                        .error(R.drawable.bg_ad_banner).into(imageView);
            }
            return imageView;
        }
    }

    /**
     * Sends a POST whose memberId field holds the first argument and whose coins field holds
     * drawWay, both as strings; drawWay also goes to the response listener.
     */
    final void postRewardData(int poistion, int drawWay) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", poistion + "");
        map.put("coins", drawWay + "");
        JSONObject jsonObject = new JSONObject(map);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, "http://203.0.113.1:3080/app-web/service/goldCoins/drawFinish",
                jsonObject, new RewardResponseListener(this, drawWay),
                new RewardErrorListener(this));
        // Like getRewardData, this adds to the request queue directly instead of going through
        // addRequest.
        RequestManager2.getRequestQueue(this).add(request);
    }
}
