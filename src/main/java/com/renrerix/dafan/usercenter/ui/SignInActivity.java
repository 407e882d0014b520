/*
 * Runs the daily sign-in screen. onCreate wires a grid of sign-in days, a horizontal reward strip
 * and a sponsor banner, then fires two GET requests: one for the member's sign-in record and one
 * for the sign-in ad module. handleSignResponse fills the grid, the consecutive-day count and the
 * button state. onClick reads the button text back to decide between posting a sign-in and opening
 * SignInRewardActivity. A toggle view slides the day grid area up or down with an animation.
 */
package com.renrerix.dafan.usercenter.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.usercenter.adapter.RewardAdapter;
import com.renrerix.dafan.usercenter.adapter.SignInAdapter;
import com.renrerix.dafan.usercenter.bean.SignInInfo;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.FullyGridView;
import com.renrerix.dafan.view.manager.FullyLinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到界面
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    SignInAdapter mSignInAdapter;
    private FullyGridView mSignInGridView;

    private ImageView mSponsorIconView, mUpGlideView;
    private View mMoveView;
    private TextView mTagButton, mSponsorNameView, mSignDaysView;

    private RewardAdapter mRewardAdapter;
    ScrollView mParentView;
    /**
     * Tracks which way the next toggle moves: true means the next click slides the view up.
     */
    private boolean isUpGlideState = true;// 默认是上滑状态
    ArrayList<AdContent> mAdContentList = new ArrayList<AdContent>();
    /**
     * This stays null until the first sign-in response is parsed, and the adapter is created with
     * this value.
     */
    private SignInInfo mSignInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // The view fields are used right after setContentView, so they must already be assigned
        // from initView by then.
        mUpGlideView.setOnClickListener(this);
        mSignInAdapter = new SignInAdapter(this, mSignInfo);
        mSignInGridView.setAdapter(mSignInAdapter);
        mSignInGridView.setOnItemClickListener(new SignInItemClickListener(this));
        mRewardAdapter = new RewardAdapter(mAdContentList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRewardAdapter);
        // Neither request waits for the other, so either response may arrive first.
        loadSignData();
        loadAd();
        mTagButton.setOnClickListener(this);
        mRewardAdapter.setOnItemClickListener(new RewardItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tag:
                // 判断是否需要跳转到签到抽奖界面
                if ("去抽奖".equals(((TextView) v).getText())) {
                    Intent intent = new Intent(this, SignInRewardActivity.class);
                    DialogUtil.startIntent(this, intent);
                } else if ("签到".equals(((TextView) v).getText())) {// 点击签到按钮
                    // The day count passed in comes from the adapter and is handed to the post
                    // response listener.
                    postSignIn(mSignInAdapter.countElapsedDays());
                }
                break;
            case R.id.up_glide_view:
                startAnimal();
                break;
            default:
                break;
        }
    }

    private void adapteSponsorView(AdContent sponsorAd) {
        mSponsorNameView.setText(sponsorAd.getTitle());
        // Ad paths are joined to the server host before Glide loads the icon.
        Glide.with(this).load("http://203.0.113.1:3080" + sponsorAd.getPath()).into(mSponsorIconView);
        mSponsorIconView.setOnClickListener(new SignInAdClickListener(this, sponsorAd));
    }

    @Override
    protected void initView() {
        setTitleBarHeading("签到");
        mTagButton = (TextView) findViewById(R.id.btn_tag);
        mSignDaysView = (TextView) findViewById(R.id.sign_days);
        mSignInGridView = (FullyGridView) findViewById(R.id.sign_in_grid);
        mUpGlideView = (ImageView) findViewById(R.id.up_glide_view);
        mMoveView = findViewById(R.id.move_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.reward_recyclerview);
        mSponsorNameView = (TextView) findViewById(R.id.sponsor_name);
        mSponsorIconView = (ImageView) findViewById(R.id.sponsor_icon);
        mParentView = (ScrollView) findViewById(R.id.scrollview);
    }

    final void handleSignResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            // An un_login status starts login and returns early, so no SignInInfo is parsed from
            // this response.
            if ("un_login".equals(jsonObject.optString("status"))) {
                LoginManager manager = LoginManager.getInstance(this);
                manager.login();
                manager.setCallback(new TitleRightClickListener(this));
                return;
            }
            Gson gson = new Gson();
            Logger.debug(TAG, jsonObject.toString());
            mSignInfo = gson.fromJson(jsonObject.toString(), SignInInfo.class);
            mSignInAdapter.setSignInInfo(mSignInfo);
            // The adapter is set on the grid again after its data changes, which rebuilds the grid
            // from the new info.
            mSignInGridView.setAdapter(mSignInAdapter);
            // For 5 days the text is "5日\n已连续签到" and indexOf("日") is 1, so only the number "5" is
            // enlarged 1.3 times; for 12 days the span covers "12".
            SpannableString ss = new SpannableString(mSignInfo.getContinueDays() + "日\n已连续签到");
            ss.setSpan(new RelativeSizeSpan(1.3f), 0, ss.toString().indexOf("日"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSignDaysView.setText(ss);

            // 设置签到按钮状态
            if ("0".equals(mSignInfo.getIsSign())) {
                mTagButton.setText("签到");
                mTagButton.setBackgroundResource(R.drawable.info_btn_sign_yellow);
            } else if ("1".equals(mSignInfo.getIsSign())) {
                mTagButton.setText("已签到");
                mTagButton.setBackgroundResource(R.drawable.info_btn_sign_greeen);
            } else if ("2".equals(mSignInfo.getIsSign())) {
                mTagButton.setText("去抽奖");
                mTagButton.setBackgroundResource(R.drawable.info_btn_sign_red);
            } else if ("3".equals(mSignInfo.getIsSign())) {
                mTagButton.setText("去抽奖");
                mTagButton.setBackgroundResource(R.drawable.info_btn_sign_red);
            }
        }
    }

    final void postSignIn(int continueDays) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", "0"));
        // The body carries only the stored member id, falling back to "0" when none is saved.
        JSONObject jsonObject = new JSONObject(params);
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, "http://203.0.113.1:3080/app-web/service/memberSign/saveMemberSign",
                jsonObject, new SignInPostResponseListener(this, continueDays),
                new SignInPostErrorListener(this));
        request.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(request);
    }

    final void loadAd() {
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, "http://203.0.113.1:3080/app-web/service/adPosition/get_ad/ad_module_sign",
                new AdLoginCallback(this),
                new AdListTypeToken(this));
        request.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(request);
    }

    final void loadSignData() {
        CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
                UrlConfig.memberSignYearUrl(PreferenceUtil.getString(this, "sp_key_member_id", "0")), new SignDataResponseListener(this),
                new SignDataErrorListener(this));

        RequestManager2.getInstance(this).addRequest(request);
    }

    private void startAnimal() {
        // 点击切换状态
        if (isUpGlideState) {// 上滑
            // Slides the moving view up by four fifths of the grid height over 500 ms; a 500 px
            // grid gives -500 * 4 / 5 = -400 in integer math.
            ObjectAnimator upAnim = ObjectAnimator.ofFloat(mMoveView, "translationY",
                    0f, -mSignInGridView.getHeight() * 4 / 5).setDuration(500);
            upAnim.start();
            // The flag flips when the animation starts, not when it ends, so a second click during
            // the 500 ms starts the reverse move at once.
            isUpGlideState = false;
            // The update listener is attached only to the upward animation.
            upAnim.addUpdateListener(new MessageClickListener(this));
        } else {// 下滑
            ObjectAnimator.ofFloat(mMoveView, "translationY",
                    -mSignInGridView.getHeight() * 4 / 5, 0f).setDuration(500).start();
            isUpGlideState = true;
        }
    }

    final void handleAdResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Unlike handleSignResponse, this does not return; an un_login reply simply fails the
            // success check below.
            if ("un_login".equals(jsonObject.optString("status"))) {
                LoginManager manager = LoginManager.getInstance(this);
                manager.login();
                manager.setCallback(new AdPagerItemClickListener(this));
            }
            if ("success".equals(jsonObject.optString("status"))) {
                JSONObject contentObject = jsonObject.optJSONObject("content");
                if (contentObject != null) {
                    // The content object holds two ad slots: signIn_top_ap feeds the sponsor
                    // banner and signIn_award_ap feeds the reward strip.
                    JSONObject sponsorJsonObject = contentObject.optJSONObject("signIn_top_ap");
                    JSONObject rewardJsonObject = contentObject.optJSONObject("signIn_award_ap");
                    handleSponsorResponse(sponsorJsonObject);
                    handleRewardResponse(rewardJsonObject);
                }
            }
        }
    }

    private void handleSponsorResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("adJsonList");
            if (jsonArray != null) {
                Gson gson = new Gson();
                Type type = new SignInAdListTypeToken(this).getType();
                ArrayList<AdContent> list = gson.fromJson(jsonArray.toString(), type);
                // Only the first sponsor ad is shown; an empty list leaves the banner as it was.
                if (!list.isEmpty()) {
                    adapteSponsorView(list.get(0));
                }
            }
        }
    }

    private void handleRewardResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("adJsonList");
            if (jsonArray != null) {
                Gson gson = new Gson();
                Type type = new SignInAdTypeToken(this).getType();
                ArrayList<AdContent> list = gson.fromJson(jsonArray.toString(), type);
                // Items are appended to the list the adapter already holds, then the strip is
                // refreshed.
                mAdContentList.addAll(list);
                mRewardAdapter.notifyDataSetChanged();
            }
        }
    }
}
