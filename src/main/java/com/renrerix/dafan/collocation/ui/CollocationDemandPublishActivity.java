/*
 * Lets a member fill in and publish an outfit-matching demand. onCreate creates the selector
 * dialogs and wires the click and check listeners. It then sends three GET requests: style tags,
 * occasions and the member profile. Their handlers fill mTagsEntityList and mOccasonEntityList,
 * and write the profile's age, height and weight into both the views and mCollocationDemandPost.
 * checkCollocationDemandInfo gates publishing, and postCollocationDataToServer copies the form
 * into mCollocationDemandPost through setCollocationDemandPost before POSTing it as JSON. A picked
 * photo's path is kept in mPhotoPath for postPhotoToServer's multipart upload, and every request
 * shares the activity's TAG so onDestroy can cancel them together.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.collocation.CollocationDemandPost;
import com.renrerix.dafan.bean.collocation.OccasionsEntity;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.dialog.MoneySelectorDialog;
import com.renrerix.dafan.dialog.SingleSelectorDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.MultipartRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.network.multipart.MultipartBody;
import com.renrerix.dafan.usercenter.bean.Person;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户需求发布页面
 *
 */
public class CollocationDemandPublishActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Receives MSG_STYLE_TAG or MSG_OCCASION_TAG only after the matching entity list has been
	 * filled by its response handler.
	 */
	private Handler handler = new PublishHandler(this);
	TextView mUserAgeView;
	TextView mUserWeightView;
	TextView mUserHeightView;
	TextView mCollocationReward;
	TextView mCollocationPriceView;
	private EditText mCollocationContent;
	private RadioGroup mUserGender;
	/**
	 * One request object is reused for the whole screen: member data writes age, height and weight
	 * into it when it loads, and the rest is filled just before posting.
	 */
	CollocationDemandPost mCollocationDemandPost = new CollocationDemandPost();
	MultiLineCheckGroup mOccasionCheckGroup;
	MultiLineCheckGroup mTagsCheckGroup;
	private SingleSelectorDialog mSingleSelectorDialog;
	/**
	 * Copied as priceBegin and priceEnd by setCollocationDemandPost.
	 */
	String currentMinPrice;
	String currentMaxPrice;
	/**
	 * Compared with the member's gold coins in checkCollocationDemandInfo; at its default of zero
	 * it passes that check for any non-negative balance.
	 */
	int currentCoins;
	private MoneySelectorDialog mMoneySelectorDialog;
	/**
	 * Appended to by handleOccasionResponse; setCollocationDemandPost uses the check group's
	 * checked positions as indexes into this list, and does the same with mTagsEntityList.
	 */
	ArrayList<OccasionsEntity> mOccasonEntityList = new ArrayList<OccasionsEntity>();
	ArrayList<TagsEntity> mTagsEntityList = new ArrayList<TagsEntity>();
	ArrayList<String> mTagsList = new ArrayList<String>();
	ArrayList<String> mOccasionList = new ArrayList<String>();
	LoadingDialog mLoadingDialog;
	private Person person;
	private String mPhotoPath;// 选中图片的路径
	private ImageView mAddPhotoButton;
	/**
	 * Becomes true once onActivityResult has stored a photo path.
	 */
	boolean isPhoto;

	/**
	 * Distinct codes let the one handler tell which list has just finished loading.
	 */
	static final int MSG_STYLE_TAG = 2001;
	static final int MSG_OCCASION_TAG = 2002;

	/**
	 * Does nothing for a null person, and leaves age unset when birth is blank. Height and weight
	 * are copied unchanged, shown with cm and kg suffixes, and stored on the post.
	 */
	private void adapteMemberDataToView(Person person) {
		if (person != null) {
			// Birth must be a millisecond timestamp in text form; a non-numeric value makes
			// Long.valueOf throw NumberFormatException.
			if (!TextUtils.isEmpty(person.getBirth().trim())) {
				long birthMillis = Long.valueOf(person.getBirth().trim());
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(birthMillis);
				int birthYear = c.get(Calendar.YEAR);
				Calendar now = Calendar.getInstance();
				c.setTimeInMillis(birthMillis);
				int curentYear = now.get(Calendar.YEAR);
				// Subtracts one when this year's birthday is still ahead. For example, with birth
				// month index 5, day 15 and today month index 5, day 10, day 10 < 15, so a year
				// difference of 30 becomes age 29. Calendar.MONTH is zero-based on both sides, so
				// the comparison holds.
				if (now.get(Calendar.MONTH) < c.get(Calendar.MONTH)
						|| (now.get(Calendar.MONTH) == c.get(Calendar.MONTH) && now
								.get(Calendar.DAY_OF_MONTH) < c
								.get(Calendar.DAY_OF_MONTH))) {
					curentYear--;
				}
				mUserAgeView.setText((curentYear - birthYear) + "岁");
				mCollocationDemandPost.setAge((curentYear - birthYear) + "");
			}
			mUserHeightView.setText(person.getHeight() + "cm");
			mUserWeightView.setText(person.getWeight() + "kg");
			mCollocationDemandPost.setHeight(person.getHeight());
			mCollocationDemandPost.setWeight(person.getWeight());
		}

	}

	/**
	 * Checks fields in a fixed order and toasts only the first failure, returning false. It
	 * returns true only when every check passes. The coin check is skipped while person is null,
	 * and goldCoins must parse as an integer or Integer.valueOf throws.
	 */
	final boolean checkCollocationDemandInfo() {
		if (TextUtils.isEmpty(mCollocationContent.getText().toString().trim())) {
			ToastUtil.showToast(this, "请输入需求详情");
		} else if (TextUtils.isEmpty(mCollocationReward.getText().toString()
				.trim())) {
			ToastUtil.showToast(this, "悬赏金额不能为空");
		} else if (TextUtils.isEmpty(mUserAgeView.getText().toString().trim())) {
			ToastUtil.showToast(this, "年龄不能为空");
		} else if (TextUtils
				.isEmpty(mUserHeightView.getText().toString().trim())) {
			ToastUtil.showToast(this, "身高不能为空");
		} else if (TextUtils
				.isEmpty(mUserWeightView.getText().toString().trim())) {
			ToastUtil.showToast(this, "体重不能为空");
		} else if (TextUtils.isEmpty(mCollocationPriceView.getText()
				.toString().trim())) {
			ToastUtil.showToast(this, "价格区间不能为空");
		} else if (mTagsCheckGroup.getCheckedValues().isEmpty()) {
			ToastUtil.showToast(this, "风格不能为空");
		} else if (mOccasionCheckGroup.getCheckedValues().isEmpty()) {
			ToastUtil.showToast(this, "场合不能为空");
		} else if (person != null
				&& (currentCoins > Integer.valueOf(person.getGoldCoins()))) {
			ToastUtil.showToast(this, "你的金币不足");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * On un_login it starts a login with LoginSuccessListener as the callback. On success it
	 * parses content.member with Gson into person and shows it. Any other status, or a missing
	 * content or member object, leaves the form unchanged.
	 */
	final void handleMemberData(JSONObject jsonObject) {
		if (jsonObject != null) {
			String status = jsonObject.optString("status");
			if ("un_login".equals(status)) {
				LoginManager lm = LoginManager.getInstance(this);
				lm.login();
				lm.setCallback(new LoginSuccessListener(this));
			}
			if ("success".equals(status)) {
				JSONObject contentObj = jsonObject.optJSONObject("content");
				if (contentObj != null) {
					JSONObject memberObj = contentObj.optJSONObject("member");
					if (memberObj != null) {
						String memberJsonString = memberObj.toString();
						Gson gson = new Gson();
						person = gson.fromJson(memberJsonString, Person.class);
						adapteMemberDataToView(person);
					}
				}

			}
		}
	}

	/**
	 * The Gson type token parses the content array into OccasionsEntity items. They are appended
	 * with addAll, and MSG_OCCASION_TAG is sent only afterwards, so the handler sees the filled
	 * list.
	 */
	final void handleOccasionResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			String status = jsonObject.optString("status");
			if ("un_login".equals(status)) {
				LoginManager lm = LoginManager.getInstance(this);
				lm.login();
				lm.setCallback(new PublishLoginListener(this));
			}
			if ("success".equals(status)) {
				JSONArray contentArray = jsonObject.optJSONArray("content");
				if (contentArray != null) {
					Gson gson = new Gson();
					Type type = new PublishOccasionsTypeToken(this)
							.getType();
					ArrayList<OccasionsEntity> temList = gson.fromJson(
							contentArray.toString(), type);
					mOccasonEntityList.addAll(temList);
					handler.sendEmptyMessage(MSG_OCCASION_TAG);
				}
			}
		}
	}

	/**
	 * Same flow as handleOccasionResponse, but it fills mTagsEntityList and signals MSG_STYLE_TAG.
	 * Its un_login callback is LoginStateListener.
	 */
	final void handleStyleTagResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			String status = jsonObject.optString("status");
			if ("un_login".equals(status)) {
				LoginManager lm = LoginManager.getInstance(this);
				lm.login();
				lm.setCallback(new LoginStateListener(this));
			}
			if ("success".equals(status)) {
				JSONArray contentArray = jsonObject.optJSONArray("content");
				if (contentArray != null) {
					Gson gson = new Gson();
					Type type = new PublishTagsTypeToken(this).getType();
					ArrayList<TagsEntity> temList = gson.fromJson(
							contentArray.toString(), type);
					mTagsEntityList.addAll(temList);
					handler.sendEmptyMessage(MSG_STYLE_TAG);
				}
			}
		}
	}

	/**
	 * The member id comes from preferences and falls back to "0" when none is stored.
	 */
	final void loadMemberData() {
		String url = UrlConfig.getMemberDataUrl(PreferenceUtil.getString(this,
				"sp_key_member_id", "0"));
		CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(
				Request.Method.GET, url, new MemberDataListener(this),
				new MemberErrorListener(this));
		cookieJsonRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
	}

	/**
	 * The two GETs are independent; their responses can arrive in either order, and each fills
	 * only its own list.
	 */
	final void loadTagsData() {
		String styleUrl = "http://203.0.113.10:3080/app-web/service/tag/get_tags_json/collocation_style";
		String occasionUrl = "http://203.0.113.10:3080/app-web/service/dictionaryData/get_dictionary_data_json/collocation_occasion";

		CookieJsonRequest styleRequest = new CookieJsonRequest(Request.Method.GET,
				styleUrl, new StyleTagResponseListener(this),
				new StyleTagErrorListener(this));

		CookieJsonRequest occasionRequest = new CookieJsonRequest(Request.Method.GET,
				occasionUrl, new OccasionResponseListener(this),
				new OccasionErrorListener(this));
		// Both requests carry TAG so onDestroy can cancel them if the screen closes first.
		styleRequest.setTag(TAG);
		occasionRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(styleRequest);
		RequestManager2.getInstance(this).addRequest(occasionRequest);
	}

	final void postCollocationDataToServer() {
		// Refreshing the post first makes the JSON reflect the current text and selections rather
		// than the state at the last publish.
		setCollocationDemandPost();
		Gson gson = new Gson();
		String collocationData = gson.toJson(mCollocationDemandPost);
		Logger.debug(TAG, collocationData);
		String url = "http://203.0.113.10:3080/app-web/service/collocationDemand/release";
		CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(
				Request.Method.POST, url, collocationData,
				new PublishResponseListener(this), new PublishErrorListener(
						this));
		cookieJsonRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
	}

	/**
	 * Decodes the full image at mPhotoPath and sends it in a multipart POST together with the
	 * path. mPhotoPath is set only in onActivityResult, so a photo must have been picked first.
	 */
	final void postPhotoToServer() {
		Bitmap bitmap = BitmapFactory.decodeFile(mPhotoPath);

		MultipartBody multipartBody = new MultipartBody();
		// 设置要上传的图片
		multipartBody.setBitmap(bitmap);
		// 设置文件的路径
		multipartBody.setFilePath(mPhotoPath);

		// 实例化文件上传的请求类
		String url = UrlConfig.uploadImageUrl("jpg");
		MultipartRequest multipartRequest = new MultipartRequest(Request.Method.POST,
				url, multipartBody, new PhotoUploadListener(this),
				new PhotoErrorListener(this));
		multipartRequest.setTag(TAG);

		RequestManager2.getInstance(CollocationDemandPublishActivity.this)
				.addRequest(multipartRequest);
	}

	private void setCollocationDemandPost() {
		mCollocationDemandPost.setMemberId(PreferenceUtil.getString(this,
				"sp_key_member_id", "0"));
		mCollocationDemandPost.setDescription(mCollocationContent.getText()
				.toString().trim());
		mCollocationDemandPost.setPriceBegin(currentMinPrice);
		mCollocationDemandPost.setPriceEnd(currentMaxPrice);
		// The end date is ten days from now: 24*60*60*1000 = 86,400,000 ms per day, times 10 =
		// 864,000,000 ms. That product still fits in an int before it is added to the long time.
		mCollocationDemandPost.setEndDate(DateUtil.formatTime(System
				.currentTimeMillis()
				+ 24
				* 60
				* 60 * 1000 * 10, "yyyy-M-dd"));
		// Each checked position indexes mTagsEntityList, so the group's items must be in that
		// list's order. Each tag is sent as a map {"id": tagId}.
		ArrayList<Map<String, String>> tagListMap = new ArrayList<Map<String, String>>();
		if (mTagsCheckGroup.getCheckedItems() != null) {
			for (int i = 0; i < mTagsCheckGroup.getCheckedItems().length; i++) {
				Map<String, String> temMap = new HashMap<String, String>();
				temMap.put("id", mTagsEntityList.get(
						mTagsCheckGroup.getCheckedItems()[i]).getId());
				tagListMap.add(temMap);
			}
		}
		mCollocationDemandPost.setTags(tagListMap);
		// Only the first checked position is read, and it is sent as that occasion's
		// dictdataValue.
		if (mOccasionCheckGroup.getCheckedItems() != null) {
			mCollocationDemandPost
					.setOccasions(mOccasonEntityList.get(
							mOccasionCheckGroup.getCheckedItems()[0])
							.getDictdataValue());
		}
	}

	@Override
	protected void initView() {
		// Title初始化
		setTitleBarRightButtonText(R.string.publish);
		setTitleBarHeading(R.string.collocation_decommand);
		setTitleBarRightButtonClick(new PublishPushClickListener(this));

		mTagsCheckGroup = (MultiLineCheckGroup) findViewById(R.id.tag_group);
		mOccasionCheckGroup = (MultiLineCheckGroup) findViewById(R.id.occasion_group);
		mUserAgeView = (TextView) findViewById(R.id.user_age);
		mUserHeightView = (TextView) findViewById(R.id.user_height);
		mUserWeightView = (TextView) findViewById(R.id.user_weight);
		mUserGender = (RadioGroup) findViewById(R.id.gender_group);
		mCollocationPriceView = (TextView) findViewById(R.id.collocation_total_price);
		mCollocationContent = (EditText) findViewById(R.id.collocation_content_edit);
		mCollocationReward = (TextView) findViewById(R.id.collocation_reward_price);
		mAddPhotoButton = (ImageView) findViewById(R.id.add_photo_button);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither the request code nor the result code is checked; any non-null result data is
		// accepted.
		if (data != null) {
			ArrayList<PhotoUpImageItem> selectedImageList = data
					.getParcelableArrayListExtra("PhotoAlbumsActivity");
			// The album sends its selection as a list, the camera its one photo alone.
			if (selectedImageList == null && data.getParcelableExtra("PhotoAlbumsActivity") != null) {
				selectedImageList = new ArrayList<PhotoUpImageItem>();
				selectedImageList.add((PhotoUpImageItem) data.getParcelableExtra("PhotoAlbumsActivity"));
			}
			if (selectedImageList != null) {
				// Only the first selected image is kept. Glide shows it in the add button, and
				// postPhotoToServer later uploads it from this path.
				mPhotoPath = selectedImageList.get(0).getPath();
				Glide.with(CollocationDemandPublishActivity.this)
						.load(mPhotoPath).into(mAddPhotoButton);

				isPhoto = true;
			}
		}
	}

	@Override
	public void onClick(View view) {
		Intent imageIntent;
		int id = view.getId();
		// One SingleSelectorDialog serves age, height, weight and reward, and setType marks which
		// field each pick is for.
		switch (id) {
		case R.id.user_height:
			ArrayList<String> heightDataList = new ArrayList<String>();// 初始化要显示的数据
			// Offers 171 heights, from 50 to 220 inclusive.
			for (int i = 50; i <= 220; i++) {
				heightDataList.add(i + "");
			}
			mSingleSelectorDialog.setData(heightDataList);
			mSingleSelectorDialog.setType(SingleSelectorDialog.HEIGHT);
			DialogUtil.showDialog(mSingleSelectorDialog);
			break;
		case R.id.user_weight:
			ArrayList<String> weightDataList = new ArrayList<String>();// 初始化要显示的数据
			// Offers 131 weights, from 20 to 150 inclusive.
			for (int i = 20; i <= 150; i++) {
				weightDataList.add(i + "");
			}
			mSingleSelectorDialog.setData(weightDataList);
			mSingleSelectorDialog.setType(SingleSelectorDialog.WEIGHT);
			DialogUtil.showDialog(mSingleSelectorDialog);
			break;
		case R.id.user_age:
			ArrayList<String> ageDataList = new ArrayList<String>();// 初始化要显示的数据
			// Offers 111 ages, from 10 to 120 inclusive.
			for (int i = 10; i <= 120; i++) {
				ageDataList.add(i + "");
			}
			mSingleSelectorDialog.setData(ageDataList);
			mSingleSelectorDialog.setType(SingleSelectorDialog.AGE);
			DialogUtil.showDialog(mSingleSelectorDialog);
			break;
		case R.id.collocation_total_price:
			DialogUtil.showDialog(mMoneySelectorDialog);
			break;
		case R.id.collocation_reward_price:
			ArrayList<String> rewardDataList = new ArrayList<String>();// 初始化要显示的数据
			// Offers 100 reward values, from 50 (i=1) to 5000 (i=100) in steps of 50.
			for (int i = 1; i <= 100; i++) {
				rewardDataList.add(i * 50 + "");
			}
			mSingleSelectorDialog.setData(rewardDataList);
			mSingleSelectorDialog.setType(SingleSelectorDialog.COINS);
			DialogUtil.showDialog(mSingleSelectorDialog);
			break;
		case R.id.add_photo_button:
			imageIntent = new Intent(CollocationDemandPublishActivity.this,
					PhotoAlbumsActivity.class);
			// The album is launched with value 1 under the same key that onActivityResult reads
			// the selection back from.
			imageIntent.putExtra("PhotoAlbumsActivity", 1);
			startActivityForResult(imageIntent, 1);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collocation_demand_publish);
		// The dialogs must exist before their listeners are attached below and before onClick can
		// show them.
		mLoadingDialog = new LoadingDialog(this);
		mMoneySelectorDialog = new MoneySelectorDialog(
				CollocationDemandPublishActivity.this);
		mSingleSelectorDialog = new SingleSelectorDialog(
				CollocationDemandPublishActivity.this);
		mMoneySelectorDialog.setOnMoneyListener(new PriceRangeListener(this));

		mSingleSelectorDialog
				.setOnSingleSelectorListener(new PublishValueSelectListener(this));
		// These views are assigned in initView, which must already have run by this point because
		// nothing in onCreate looks them up.
		mUserAgeView.setOnClickListener(this);
		mUserHeightView.setOnClickListener(this);
		mUserWeightView.setOnClickListener(this);
		mUserGender.setOnClickListener(this);
		mCollocationPriceView.setOnClickListener(this);
		mCollocationReward.setOnClickListener(this);
		mAddPhotoButton.setOnClickListener(this);

		setTitleBarRightButtonClick(new PublishSubmitClickListener(this));
		mUserGender
				.setOnCheckedChangeListener(new GenderCheckedListener(this));
		mOccasionCheckGroup
				.setOnCheckChangedListener(new CollocationTagCheckListener(this));
		mTagsCheckGroup
				.setOnCheckChangedListener(new CollocationStyleCheckListener(this));
		// Requests start last, after every listener and dialog is in place.
		loadTagsData();
		loadMemberData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request still queued under TAG, so Volley delivers none of their responses
		// to this finished screen.
		RequestManager2.getRequestQueue(this).cancelAll(TAG);
	}
}
