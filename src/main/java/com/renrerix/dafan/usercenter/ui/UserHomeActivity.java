/*
 * Builds a member's home screen: it takes the member id from the intent or from stored
 * preferences, gives that id to three paged fragments, and fetches the member's profile.
 * loadMemberData shows the loading dialog and queues a GET request whose listeners are built
 * around this activity. handleMemberInfo takes a parsed reply, closes the dialog, starts a login
 * when the server says "un_login", and fills in the name, rank and avatar on success. The three
 * header tabs only change the pager's page.
 */
package com.renrerix.dafan.usercenter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.usercenter.bean.Person;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 会员主页: 会员的头像、昵称和等级, 下面是动态、关注和粉丝三页.
 */
public class UserHomeActivity extends BaseActivity implements View.OnClickListener {

	/** Intent extra: the member's id; without it, the logged-in member's home shows. */
	public static final String USER_HOME_ACTIVITY = UserHomeActivity.class.getSimpleName();

	LoadingDialog mLoadingDialog;
	private String mMemberId;
	private CircleImageView mMemberIcon;
	private TextView mMemberName;
	private TextView mMemberDegree;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_home);
		setTitleBarHeading(R.string.user_home_title);
		mLoadingDialog = new LoadingDialog(this);
		mMemberId = getIntent().getStringExtra(USER_HOME_ACTIVITY);
		// The id is null only when the intent lacks the extra; the stored id of the logged-in
		// member is used then, or "0" when none was saved.
		if (mMemberId == null) {
			mMemberId = PreferenceUtil.getString(this, "sp_key_member_id", "0");
		}
		mMemberIcon = (CircleImageView) findViewById(R.id.user_home_icon);
		mMemberName = (TextView) findViewById(R.id.user_home_name);
		mMemberDegree = (TextView) findViewById(R.id.user_home_degree);
		mViewPager = (ViewPager) findViewById(R.id.user_home_pager);
		// The order of adding sets the pager indices that onClick uses: 0 is dynamics, 1 is
		// attention, 2 is fans.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(UserDynamicFragment.newInstance(mMemberId));
		fragments.add(MemberAttentionFragment.newInstance(mMemberId));
		fragments.add(MemberFansFragment.newInstance(mMemberId));
		mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
		findViewById(R.id.user_home_dynamic).setOnClickListener(this);
		findViewById(R.id.user_home_attention).setOnClickListener(this);
		findViewById(R.id.user_home_fans).setOnClickListener(this);
		// Runs only after every view is found, because handleMemberInfo writes into them.
		loadMemberData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_home_dynamic:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.user_home_attention:
			mViewPager.setCurrentItem(1);
			break;
		case R.id.user_home_fans:
			mViewPager.setCurrentItem(2);
			break;
		}
	}

	final void loadMemberData() {
		DialogUtil.showDialog(mLoadingDialog);
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, UrlConfig.getMemberDataUrl(mMemberId),
				new UserHomeMemberInfoListener(this), new UserHomeErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	final void handleMemberInfo(JSONObject obj) {
		// The dialog is dismissed before any branch, so it closes whatever the status is.
		DialogUtil.dismissDialog(mLoadingDialog);
		String status = obj.optString("status");
		// After a login starts, the method still goes on, but the success check below fails for
		// "un_login", so the header is left as it is.
		if ("un_login".equals(status)) {
			LoginManager manager = LoginManager.getInstance(this);
			manager.login();
			manager.setCallback(new UserHomeLoginListener(this));
		}
		JSONObject content = obj.optJSONObject("content");
		// Status, content and content.member are each checked, so a reply that lacks any of them
		// leaves the header unchanged.
		if ("success".equals(status) && content != null && content.optJSONObject("member") != null) {
			Person person = new Gson().fromJson(content.optJSONObject("member").toString(), Person.class);
			mMemberName.setText(person.getNickname());
			// The rank gets an "LV" prefix; for example, rank 3 shows "LV3".
			mMemberDegree.setText("LV" + person.getRank());
			// UrlConfig turns the stored image path into a full address, and the window background
			// color shows if the load fails.
			Glide.with(this).load(UrlConfig.getServiceImagePath(person.getHeadImage()))
					.error(R.color.window_bg).into(mMemberIcon);
		}
	}
}
