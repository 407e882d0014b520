/*
 * User center screen with a member profile header and a grid of function shortcuts. onCreate turns
 * the parallel titles and activitys arrays into UserFunctionItem entries and sends the member
 * request tagged TAG. handleMemberData parses content.member into a Person and writes it into the
 * header views that onCreateView looks up. Header taps open the edit, settings or friends screens,
 * grid taps go through UserFunctionItemClickListener, and onDestroy cancels the tagged request.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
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
import com.renrerix.dafan.usercenter.ui.UserInfoEditActivity;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserCenterFragment extends Fragment implements View.OnClickListener{

	private static final String TAG = UserCenterFragment.class.getSimpleName();

	private GridView mUserGridView;
	private CircleImageView mMemberIcon;
	private TextView mMemberName;
	private TextView mMemberGoldCoins;
	private TextView mMemberDegree;

	/**
	 * UserFunctionItemClickListener reads this list using the grid position as the index, so its
	 * order must match the adapter's.
	 */
	ArrayList<UserFunctionItem> userFuntions = new ArrayList<UserFunctionItem>();
	/**
	 * Parallel to activitys, so title i belongs to class i. onCreate indexes activitys by
	 * titles.length, so both arrays need the same length.
	 */
	private String[] titles = { "我的需求", "我的订单" };
	private Class<?>[] activitys = { CollocationMyDemandListActivity.class, MallOrderListActivity.class };
	/**
	 * Set by handleMemberData; it stays null until a success reply with a member arrives, and it
	 * is passed as-is to UserInfoEditActivity.
	 */
	private Person person;

	public static UserCenterFragment newInstance() {
		final UserCenterFragment fragment = new UserCenterFragment();
		return fragment;
	}

	public UserCenterFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		for (int i = 0; i < titles.length; i++) {
			final UserFunctionItem item = new UserFunctionItem();
			item.setTitle(titles[i]);
			// Every item gets the same icon resource.
			item.setIconRes(R.drawable.ic_launcher);
			item.setTargetClass(activitys[i]);
			userFuntions.add(item);
		}

		loadMemberData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view = inflater.inflate(R.layout.activity_user_center,
				container, false);

		mUserGridView = (GridView) view
				.findViewById(R.id.user_funtion_gridView);
		mMemberIcon = (CircleImageView) view.findViewById(R.id.member_icon);
		mMemberName = (TextView) view.findViewById(R.id.member_name);
		mMemberGoldCoins = (TextView) view.findViewById(R.id.member_goldCoins);
		mMemberDegree = (TextView) view.findViewById(R.id.member_degree);

		// The adapter takes userFuntions as filled in onCreate, so the grid shows the items in
		// array order.
		mUserGridView.setAdapter(new UserFuntionAdapter(getActivity(),
				userFuntions));
		mUserGridView.setOnItemClickListener(new UserFunctionItemClickListener(this));
		mMemberIcon.setOnClickListener(this);
		view.findViewById(R.id.member_system_setting).setOnClickListener(this);
		view.findViewById(R.id.member_add_friend).setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent();
		switch (v.getId()) {

		// person is passed even while it is still null, that is, before any member data has
		// arrived.
		case R.id.member_icon:
			intent.setClass(getActivity(), UserInfoEditActivity.class);
			intent.putExtra(UserInfoEditActivity.USERINFO_EDIT_ACTIVITY, person);
			break;
		case R.id.member_system_setting:
			intent.setClass(getActivity(), SystemSettingActivity.class);
			break;
		case R.id.member_add_friend:
			intent.setClass(getActivity(), TopicFriendActivity.class);
			break;

		default:
			break;
		}
		DialogUtil.startIntent(getActivity(), intent);
	}

    /**
     * The member id is read from preferences under "sp_key_member_id" and placed into the URL
     * built by UrlConfig.getMemberDataUrl.
     */
    final void loadMemberData() {
		// Tagged with TAG so that onDestroy can cancel it.
		CookieJsonRequest mLoadAdRequest = new CookieJsonRequest(Request.Method.GET, UrlConfig.getMemberDataUrl(PreferenceUtil.getString(getActivity(), "sp_key_member_id", "")), new MemberResponseListener(this), new MemberErrorListener(this));
		mLoadAdRequest.setTag(TAG);
		RequestManager2.getInstance(getActivity()).addRequest(mLoadAdRequest);
    }

    final void handleMemberData(JSONObject response) {

        if (null != response) {

            // This screen has no loading dialog; un_login only starts a login with
            // UserCenterLoginListener as its callback.
            if ("un_login".equals(response.optString("status"))) {

                final LoginManager mLoginManager = LoginManager.getInstance(getActivity());
                mLoginManager.login();
                mLoginManager.setCallback(new UserCenterLoginListener(this));
            }

            if ("success".equals(response.optString("status"))) {

                JSONObject content = response.optJSONObject("content");
                // A success reply without content or content.member leaves person and the header
                // unchanged.
                if (null != content) {
                    final JSONObject member = content.optJSONObject("member");
                    if (null != member) {
                        final Gson gson = new Gson();
                        // Gson maps the keys of the member object onto Person fields.
                        person = gson.fromJson(member.toString(), Person.class);
                        setUserInfoDataToView(person);
                    }
                }

            }
        }
    }

    private void setUserInfoDataToView(Person person) {
        // Fills the header; the rank gets an LV prefix, so rank 3 shows LV3.
        mMemberGoldCoins.setText(person.getGoldCoins());
        mMemberDegree.setText("LV" + person.getRank());
        mMemberName.setText(person.getNickname());
        // Glide loads the head image from the path that UrlConfig.getServiceImagePath builds, and
        // shows bg_product_banner while loading and on error.
        Glide.with(getActivity())
                .load(UrlConfig.getServiceImagePath(person.getHeadImage()))
                .placeholder(R.drawable.bg_product_banner)
                .error(R.drawable.bg_product_banner)
                .into(mMemberIcon);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the member request so that no late answer reaches this fragment after destroy.
        RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
    }

}
