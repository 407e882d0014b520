/*
 * Shows the signed-in member's profile and a grid of shortcuts to other screens. onCreate builds
 * the grid from three parallel arrays and queues a member-data request. handleMemberData reads a
 * JSON reply: an "un_login" status starts a login, and a "success" status fills the profile views
 * from the parsed Person. Clicks on the icon, settings and add-friend views open their screens. A
 * local broadcast receiver is registered in onCreate and removed in onDestroy, which also cancels
 * requests queued under TAG.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.collocation.ui.CollocationMyDemandListActivity;
import com.renrerix.dafan.mall.ui.MallOrderListActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.setting.SystemSettingActivity;
import com.renrerix.dafan.topic.ui.TopicFriendActivity;
import com.renrerix.dafan.usercenter.UserFunctionItem;
import com.renrerix.dafan.usercenter.adapter.UserFuntionAdapter;
import com.renrerix.dafan.usercenter.bean.Person;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener{
	
	FullyGridView mUserGridView;
	/**
	 * Filled once in onCreate, one item per title, then handed to the grid's adapter.
	 */
	ArrayList<UserFunctionItem> userFuntions = new ArrayList<UserFunctionItem>();
	UserFuntionAdapter userFuntionAdapter;
	/**
	 * Index i of titles, activitys and drawableId together describes one grid item, so the three
	 * arrays must stay the same length; onCreate loops over titles.length and indexes the other
	 * two with the same i.
	 */
	private String[] titles = {"我的主页","我的搭配","我的订单","每日签到","每日抽奖"};
	private Class<?>[] activitys = {UserHomeActivity.class,CollocationMyDemandListActivity.class,MallOrderListActivity.class,SignInActivity.class,SignInRewardActivity.class};
	private int[] drawableId = {R.drawable.sel_icon_userpage,R.drawable.sel_icon_my_collocation,R.drawable.sel_icon_order,R.drawable.sel_icon_sign,R.drawable.sel_icon_userpage};

	private CircleImageView mMemberIcon;
	private TextView mMemberName,mMemberGoldCoins,mMemberDegree;
	/**
	 * Null until a "success" reply has been parsed; onClick passes it to the edit screen.
	 */
	private Person person;

	/**
	 * Any status other than "un_login" or "success" is ignored, as is a null object.
	 */
	final void handleMemberData(JSONObject obj) {
		if (obj == null) return;

		// 登录的情况.
		String status = obj.optString("status");
		if ("un_login".equals(status)) {
			// Starts a login and attaches a listener built around this activity.
			LoginManager manager = LoginManager.getInstance(this);
			manager.login();
			UserCenterLoginListener callback = new UserCenterLoginListener(this);
			manager.setCallback(callback);
		}
		// Person 数据.
		if ("success".equals(status)) {
			JSONObject content = obj.optJSONObject("content");
			// A reply missing "content" or "content.member" leaves the current person and views
			// unchanged.
			if (content == null) return;
			JSONObject personObj = content.optJSONObject("member");
			if (personObj == null) return;
			// Gson maps the JSON fields of "member" onto a new Person, replacing any earlier one.
			person = new Gson().fromJson(personObj.toString(),Person.class);

			setUserInfoDataToView(person);
		}
	}
	final void loadMemberData() {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.getMemberDataUrl(PreferenceUtil.getString(this,"sp_key_member_id","0")),
				new MemberResponseListener(this), new MemberErrorListener(this));
		// The tag lets onDestroy cancel this request if it is still pending.
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	private void setUserInfoDataToView(Person data) {
		// Coins get a leading space, and the rank is prefixed with "LV", so rank 3 shows as "LV3".
		mMemberGoldCoins.setText(" "+data.getGoldCoins());
		mMemberDegree.setText("LV"+data.getRank());
		mMemberName.setText(data.getNickname());
		// The head image path is turned into a full service URL; if loading fails, the window
		// background color is shown instead.
		Glide.with(this).load(UrlConfig.getServiceImagePath(data.getHeadImage())).error(R.color.window_bg).into(mMemberIcon);
	}


	@Override
	protected void initView() {
		removeTitleBar();
		mUserGridView = (FullyGridView) findViewById(R.id.user_funtion_gridView);
		mMemberIcon = (CircleImageView) findViewById(R.id.member_icon);
		mMemberName = (TextView) findViewById(R.id.member_name);
		mMemberGoldCoins = (TextView) findViewById(R.id.member_goldCoins);
		mMemberDegree = (TextView) findViewById(R.id.member_degree);
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.member_add_friend:
				intent.setClass(this,TopicFriendActivity.class);
				break;
			case R.id.member_system_setting:
				intent.setClass(this,SystemSettingActivity.class);
				break;
			case R.id.member_icon:
				intent.setClass(this,UserInfoEditActivity.class);
				// Sends the last parsed Person, which is still null if no "success" reply has
				// arrived.
				intent.putExtra(UserInfoEditActivity.USERINFO_EDIT_ACTIVITY, person);
				break;
			default:
				break;
		}
		DialogUtil.startIntent(this,intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center);
		// For example, i = 2 pairs the order title with MallOrderListActivity and its order icon.
		for (int i = 0; i < titles.length; i++) {
			UserFunctionItem fun = new UserFunctionItem();
			fun.setTitle(titles[i]);
			fun.setIconRes(R.drawable.ic_launcher);
			fun.setTargetClass(activitys[i]);
			fun.setIconRes(drawableId[i]);
			userFuntions.add(fun);
		}
		userFuntionAdapter = new UserFuntionAdapter(this,userFuntions);
		mUserGridView.setAdapter(userFuntionAdapter);
		mUserGridView.setOnItemClickListener(new UserFunctionClickListener(this));
		mMemberIcon.setOnClickListener(this);
		findViewById(R.id.member_system_setting).setOnClickListener(this);
		findViewById(R.id.member_add_friend).setOnClickListener(this);
		// Runs after the views and listeners are in place, so a reply can update the views.
		loadMemberData();

		mMemberInfoReceiver = new MemberInfoUpdateReceiver(this);
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		// Any local broadcast with this action reaches mMemberInfoReceiver while the activity
		// lives.
		IntentFilter filter = new IntentFilter("com.renrerix.dafan.member_info_update_receiver");
		mLocalBroadcastManager.registerReceiver(mMemberInfoReceiver,filter);
	}
	@Override protected void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(this).cancelRequests(TAG);
		// Guarded because both fields are set only at the end of onCreate.
		if (mMemberInfoReceiver != null && mLocalBroadcastManager != null) {
			mLocalBroadcastManager.unregisterReceiver(mMemberInfoReceiver);
		}
	}

	private LocalBroadcastManager mLocalBroadcastManager;
	private MemberInfoUpdateReceiver mMemberInfoReceiver;

}
