/*
 * Shows one topic taken from the launching Intent. It binds the topic's author, date, text and
 * photo grid, and hosts a two-page pager of comment and praise fragments. Taps on praise, collect
 * and send each build a CookieJsonRequest through addRequest, and every request is tagged with TAG
 * so onDestroy can cancel whatever is still pending. addAttentionRequest, cancelAttentionRequest
 * and the two change methods are not called here. They are package-visible for the listener
 * objects that are given this activity. The change methods redraw a check box from mCircleTopic
 * and broadcast through LocalBroadcastManager.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.ImageAdapter;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 话题详情: the topic with its photos, praise, follow, collect and comment, and the comment and
 * praise lists in two tabs. Praise and follow changes are broadcast back to the topic list.
 */
public class TopicDetailTestActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Must be present in the Intent, because onCreate dereferences it straight away.
	 */
	CircleTopic mCircleTopic;
	TopicCommentFragment mTopicCommentFragment;
	TopicPraiseFragment mTopicPraiseFragment;
	EditText mCommentReplyEditText;
	LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * Original image addresses in the same order as the grid's image objects, so a grid position
	 * indexes this list too.
	 */
	ArrayList<String> mPhotoList = new ArrayList<String>();
	ViewPager mViewPager;
	private CheckBox mAttentionCheckBox;
	private CheckBox mPraiseCheckBox;

	@Override
	protected void initView() {
		setTitleBarHeading("话题详情");
		mViewPager = (ViewPager) findViewById(R.id.topic_detail_pager);
		mCommentReplyEditText = (EditText) findViewById(R.id.topic_detail_comment_edit);
		mAttentionCheckBox = (CheckBox) findViewById(R.id.topic_detail_attention);
		mPraiseCheckBox = (CheckBox) findViewById(R.id.topic_detail_praise);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra key is the class's simple name, and changePraiseState reuses that key when it
		// sends the topic back.
		mCircleTopic = getIntent().getParcelableExtra("TopicDetailTestActivity");
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		setContentView(R.layout.activity_topic_detail);

		// The window background colour stands in for the avatar both while it loads and if loading
		// fails.
		Glide.with(this).load(UrlConfig.getServiceImagePath(mCircleTopic.getMember().getHeadImage()))
				.placeholder(R.color.window_bg).error(R.color.window_bg)
				.into((CircleImageView) findViewById(R.id.topic_detail_user_icon));
		((TextView) findViewById(R.id.topic_detail_user_name)).setText(mCircleTopic.getMember().getNickname());
		((TextView) findViewById(R.id.topic_detail_time)).setText(DateUtil.formatTime(
				Long.parseLong(mCircleTopic.getCreateDate()), "yyyy-MM-dd"));
		((TextView) findViewById(R.id.topic_detail_content)).setText(mCircleTopic.getContent());

		// 话题图片，点击进入图片浏览
		for (int i = 0; i < mCircleTopic.getCircleTopicImages().size(); i++) {
			mPhotoList.add(mCircleTopic.getCircleTopicImages().get(i).getOriginalImg());
		}
		FullyGridView photoGrid = (FullyGridView) findViewById(R.id.topic_detail_photo_grid);
		photoGrid.setAdapter(new ImageAdapter(this, mCircleTopic.getCircleTopicImages()));
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

		// The check boxes read here are assigned in initView, so it must have run before this
		// point.
		mAttentionCheckBox.setChecked(mCircleTopic.getMember().isAttention());
		mAttentionCheckBox.setText(mCircleTopic.getMember().isAttention() ? R.string.has_attention : R.string.attention);
		mAttentionCheckBox.setOnClickListener(new AttentionToggleClickListener(this));
		mPraiseCheckBox.setChecked(mCircleTopic.isPraise());
		mPraiseCheckBox.setText(mCircleTopic.isPraise() ? "已赞" : "点赞");
		mPraiseCheckBox.setOnClickListener(this);
		findViewById(R.id.topic_detail_collect).setOnClickListener(this);
		findViewById(R.id.topic_detail_comment_send).setOnClickListener(this);

		// 评论和点赞两个标签页
		mTopicCommentFragment = TopicCommentFragment.newInstance(mCircleTopic);
		mTopicPraiseFragment = TopicPraiseFragment.newInstance(mCircleTopic);
		// The adapter returns the two fragments created above: position 0 is comments, any other
		// position is praise.
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? mTopicCommentFragment : mTopicPraiseFragment;
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		((RadioGroup) findViewById(R.id.topic_detail_tabs))
				.setOnCheckedChangeListener(new TopicTabCheckListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_detail_praise:// 点赞或取消点赞
			// The local isPraise flag picks the verb on the same URL: DELETE withdraws an existing
			// praise, POST adds one.
			if (mCircleTopic.isPraise()) {
				addRequest(Request.Method.DELETE, UrlConfig.circleTopicPraiseUrl(mCircleTopic.getId()), null,
						new CancelPraiseListener(this), new CancelPraiseErrorListener(this));
			} else {
				addRequest(Request.Method.POST, UrlConfig.circleTopicPraiseUrl(mCircleTopic.getId()), null,
						new PraiseSuccessListener(this), new PraiseErrorListener(this));
			}
			break;
		case R.id.topic_detail_collect:// 收藏
			addRequest(Request.Method.POST, UrlConfig.circleTopicFavouriteUrl(mCircleTopic.getId()), null,
					new CollectSuccessListener(this), new CollectErrorListener(this));
			break;
		case R.id.topic_detail_comment_send:// 发表评论
			// The text is trimmed first, so input of only whitespace counts as empty and shows the
			// toast without sending anything.
			String content = mCommentReplyEditText.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showToast(this, "评论不能为空");
			} else {
				// The map becomes the JSON body, with exactly the keys topicId and content.
				Map<String, String> params = new HashMap<String, String>();
				params.put("topicId", mCircleTopic.getId());
				params.put("content", content);
				addRequest(Request.Method.POST, globalProp.getServiceUrl() + "/circleTopic/reply",
						new JSONObject(params), new CommentSuccessListener(this), new NoOpErrorListener(this));
			}
			break;
		}
	}

	private void addRequest(int method, String url, JSONObject body,
			Response.Listener listener, Response.ErrorListener errorListener) {
		CookieJsonRequest request = new CookieJsonRequest(method, url, body, listener, errorListener);
		// The tag ties every request to this activity, so cancelRequests(TAG) in onDestroy drops
		// all of them.
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * Following is a POST with the member id in the path; unfollowing below is a DELETE on a
	 * different path with the same id.
	 */
	final void addAttentionRequest(String memberId) {
		addRequest(Request.Method.POST, globalProp.getServiceUrl() + "/memberAttention/addAttention/" + memberId,
				null, new AddAttentionListener(this), new LogErrorListener(this));
	}

	final void cancelAttentionRequest(String memberId) {
		addRequest(Request.Method.DELETE, globalProp.getServiceUrl() + "/memberAttention/" + memberId,
				null, new CancelAttentionListener(this), new CancelAttentionErrorListener(this));
	}

	/**
	 * Shows the follow state and has the topic list reload, since every topic of this member
	 * changes with it.
	 */
	final void changeAttentionState() {
		mAttentionCheckBox.setChecked(mCircleTopic.getMember().isAttention());
		// Check state and label are both derived from the same member flag, so they always agree.
		mAttentionCheckBox.setText(mCircleTopic.getMember().isAttention() ? R.string.has_attention : R.string.attention);
		mLocalBroadcastManager.sendBroadcast(new Intent("com.qiumeng.ipang8.CircleTopicReceiver.update"));
	}

	/**
	 * Shows the praise state and sends the topic to the topic list, which counts the change.
	 */
	final void changePraiseState() {
		mPraiseCheckBox.setChecked(mCircleTopic.isPraise());
		mPraiseCheckBox.setText(mCircleTopic.isPraise() ? "已赞" : "点赞");
		Intent intent = new Intent("com.qiumeng.ipang8.CircleTopicReceiver.praise");
		// The whole topic travels in the extra, under the same key the launch Intent used.
		intent.putExtra("TopicDetailTestActivity", mCircleTopic);
		mLocalBroadcastManager.sendBroadcast(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}
}
