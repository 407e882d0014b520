/*
 * Builds an answer to the matching demand passed in the launch intent and posts it. onCreate reads
 * the demand, sets up a list whose header holds the two note fields and an item-select button, and
 * wires the click listeners. postCollocationToServer fills mCollcoationPost through
 * setPostCollcoationData and POSTs it as JSON to the collocation URL plus "/create".
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.CollocationItemPost;
import com.renrerix.dafan.bean.collocation.CollocationSubmitRequest;
import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.collocation.adapter.CollocationProductListAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;

import java.util.ArrayList;

/**
 * 搭配设计页面
 */
public class CollocationDesignActivity extends BaseActivity {
	public static final String COLLOCATION_DESIGN_ACTIVITY = "CollocationDesignActivity";
	private EditText mPrivateWordEdit;
	private EditText mPublicWordEdit;
	private ArrayList<CollocationItemPost> mItemsEntitys = new ArrayList<CollocationItemPost>();
	private CollocationDemand mCollocationDemand;
	private View mMatchDesignHeader;
	private View mMathDesignFooter;
	private ListView mMatchDesignListView;
	private View mSelectItemButton;
	private CollocationSubmitRequest mCollcoationPost;
	private String mCollocationCreateUrl;
	CollocationProductListAdapter mMatchGoodsListAdapter;

	final void postCollocationToServer() {
		// Fills the request first so it carries the current text of both note fields.
		setPostCollcoationData();
		Gson gson = new Gson();
		String matchPostJson = gson.toJson(mCollcoationPost);
		Logger.debug(TAG, matchPostJson);
		CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(
				Request.Method.POST, mCollocationCreateUrl, matchPostJson,
				new DesignPostResponseListener(this),
				new DesignErrorListener(this));
		Logger.debug(TAG, "" + cookieJsonRequest.getUrl());
		RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
	}

	/**
	 * The demand id comes from mCollocationDemand, so it must be non-null here. Photo, item count
	 * and items are fixed values: count "2" matches the two items built below, with product ids 1
	 * and 2, price 99, and a name stamped with the current time.
	 */
	private void setPostCollcoationData() {
		mCollcoationPost.setDemandId(mCollocationDemand.getId());
		mCollcoationPost.setMemberId(PreferenceUtil.getString(this, "sp_key_member_id", "0"));
		mCollcoationPost.setPhoto("Android测试");
		mCollcoationPost.setItemCount("2");
		mCollcoationPost.setWriteOneself(mPrivateWordEdit.getText().toString()
				.trim());
		mCollcoationPost.setWritePublic(mPublicWordEdit.getText().toString()
				.trim());
		ArrayList<CollocationItemPost> postItems = new ArrayList<CollocationItemPost>();
		for (int i = 1; i <= 2; i++) {
			CollocationItemPost itemEntity = new CollocationItemPost();
			itemEntity.setProductId(i);
			itemEntity.setProductName("Android测试:"
					+ DateUtil.formatDefault(System.currentTimeMillis()));
			itemEntity.setProductPrice(99f);
			itemEntity.setProductPhoto("Android测试：photoUrl");
			postItems.add(itemEntity);
		}
		mCollcoationPost.setItems(postItems);
	}

	@Override
	protected void initView() {
		// 标题初始化
		setTitleBarHeading(R.string.match_design);
		setTitleBarRightButtonText(R.string.publish);
		// The header's views are found through the header itself, not the activity, because it is
		// attached to the list only later in onCreate.
		mMatchDesignHeader = getLayoutInflater().inflate(
				R.layout.view_match_design_header, null);
		mMathDesignFooter = getLayoutInflater().inflate(
				R.layout.view_match_design_footer, null);
		mSelectItemButton = mMatchDesignHeader
				.findViewById(R.id.match_goods_item_select_button);
		mPrivateWordEdit = (EditText) mMatchDesignHeader
				.findViewById(R.id.private_word);
		mPublicWordEdit = (EditText) mMatchDesignHeader
				.findViewById(R.id.public_word);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}
		// The demand is read under COLLOCATION_DESIGN_ACTIVITY, and setPostCollcoationData later
		// takes its id.
		mCollocationDemand = intent.getParcelableExtra(COLLOCATION_DESIGN_ACTIVITY);
		for (int i = 0; i < 3; i++) {
			mItemsEntitys.add(new CollocationItemPost());
		}
		setContentView(R.layout.activity_collocation_design);
		// This is the address postCollocationToServer sends to.
		mCollocationCreateUrl = globalProp.getCollocationUrl() + "/create";
		mMatchDesignListView = (ListView) findViewById(R.id.match_design_listview);
		// The header is added before setAdapter, which older Android versions require for ListView
		// headers.
		mMatchDesignListView.addHeaderView(mMatchDesignHeader);
		mMatchGoodsListAdapter = new CollocationProductListAdapter(this, new ArrayList<ItemsEntity>());
		mMatchDesignListView.setAdapter(mMatchGoodsListAdapter);
		mMatchDesignListView
				.setOnItemClickListener(new MatchGoodsItemClickListener(this));
		mCollcoationPost = new CollocationSubmitRequest();
		mSelectItemButton.setOnClickListener(new OpenLibraryClickListener(this));
		setTitleBarRightButtonClick(new PostCollocationClickListener(this));
	}
}
