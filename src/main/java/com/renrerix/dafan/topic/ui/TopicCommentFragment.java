/*
 * Lists the replies to one circle topic, loads more pages when scrolled to the bottom, and lets
 * the user reply to a tapped comment through a dialog at the bottom of the screen. newInstance
 * stores the CircleTopic in the arguments. onCreate reads its id, builds the adapter and loads
 * page 1, and onCreateView binds the list and builds the dialog. Tapping a row shows the dialog
 * and stores that row's position on the send button, and the button's click then posts a reply to
 * that row. isLoading, isLastPage and pageNum control paging together with the reply-list
 * listeners, which receive the fragment.
 */
package com.renrerix.dafan.topic.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.adapter.TopicCommentAdapter;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.KeyboardUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 探讨帖子的评论列表fragment
 */
public class TopicCommentFragment extends Fragment implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	private static final String TAG = TopicCommentFragment.class.getSimpleName();
	/**
	 * Argument key; it holds the whole CircleTopic parcelable, not only the id.
	 */
	private static final String ARG_PARAMS_TOPICID = "arg_params_topicid";

	private String topicId;// 帖子ID

	/********************* 评论相关 ******************************/
	TopicCommentAdapter mTopicCommentAdapter;
	ArrayList<CircleTopicReply> mTopicCommentList = new ArrayList<CircleTopicReply>();

	/******************* 评论回复相关 *****************************/
	private EditText mCommentReplyEditText;
	private Button mCommnetReplyButton;
	private Dialog mCommentReplyDialog;

	/**
	 * Recomputed on every scroll callback; it is true when the last adapter item is on screen.
	 */
	private boolean isBottom;// 标志是否到底部
	boolean isLastPage;// 是否有下一页
	/**
	 * Set to true in loadCommentData before each request is queued. While it stays true, a scroll
	 * to the bottom cancels the pending request and retries the same page instead of moving to the
	 * next one.
	 */
	boolean isLoading;
	private int pageNum = 1;// 当前页码

	/**
	 * 初始化发评论对话框
	 */
	private void initCommentReplyDialog() {
		mCommentReplyDialog = new Dialog(getActivity(),
				R.style.dialog_bg_transparency);
		// 设置背景透明
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comment_reply, null);
		mCommentReplyEditText = (EditText) view
				.findViewById(R.id.topic_replay_edittext);
		mCommnetReplyButton = (Button) view
				.findViewById(R.id.topic_replay_ensure);
		mCommentReplyDialog.setContentView(view);
		mCommentReplyDialog.setCanceledOnTouchOutside(true);
		// 设置相对于屏幕的宽,高度,gravity属性
		Window window = mCommentReplyDialog.getWindow();
		// The dialog is pinned to the bottom of the screen and stretched to the full display
		// width; its height is left to the layout.
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		lp.width = display.getWidth(); // 设置宽度
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);
		// The send button's click goes to this fragment's onClick, which reads the row position
		// stored in the button's tag.
		mCommnetReplyButton.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	private void loadCommentData(int pageNum) {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.circleTopicReplyUrl(topicId, pageNum),
				new TopicReplyListListener(this), new TopicCommentErrorListener(this));
		// Tagged so that onScrollStateChanged can cancel this page request when it needs to ask
		// again.
		request.setTag(TAG);
		isLoading = true;
		RequestManager2.getInstance(getActivity()).addRequest(request);
	}

	public static TopicCommentFragment newInstance(CircleTopic circleTopic) {
		TopicCommentFragment fragment = new TopicCommentFragment();

		Bundle args = new Bundle();
		args.putParcelable(ARG_PARAMS_TOPICID, circleTopic);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 回复所点击的评论
	 */
	private void postComment(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("topicId", topicId);
		params.put("content", mCommentReplyEditText.getText().toString()
				.trim());
		// position must be a valid index into mTopicCommentList; it comes from the row tapped in
		// onItemClick. The POST body is a JSON object holding topicId, the trimmed content and the
		// id of that comment.
		params.put("replyId", mTopicCommentList.get(position).getId());
		JSONObject jsonObject = new JSONObject(params);

		CookieJsonRequest request = new CookieJsonRequest(
				Request.Method.POST, "http://203.0.113.1:3080/ipang8-web/service/circleTopic/reply", jsonObject,
				new ReplySuccessListener(this), new ReplyErrorListener(this));
		RequestManager2.getInstance(getActivity()).addRequest(request);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_replay_ensure:
			// The text is trimmed before the check, so input made only of spaces counts as empty
			// and shows a toast instead of posting.
			if (!TextUtils.isEmpty(mCommentReplyEditText.getText().toString()
					.trim())) {
				// 关闭输入法
				KeyboardUtil.hideKeyboard(getActivity(),
						mCommentReplyEditText);
				DialogUtil.dismissDialog(mCommentReplyDialog);
				// The tag is the Integer set in onItemClick, which is the only place that shows
				// this dialog, so the button cannot be pressed before a row has been chosen.
				postComment((Integer) v.getTag());
			} else {
				ToastUtil.showToast(getActivity(), "回复内容不能为空");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			CircleTopic circleTopic = getArguments().getParcelable(
					ARG_PARAMS_TOPICID);
			if (circleTopic != null) {
				topicId = circleTopic.getId();
			}

			// ************************ 加载评论数据
			// ***********************************************
			mTopicCommentAdapter = new TopicCommentAdapter(getActivity(),mTopicCommentList);
			if (circleTopic.getMember() != null) {
				mTopicCommentAdapter.setUserId(circleTopic.getMember().getId());
			}
			loadCommentData(1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_topic_comment,
				container, false);
		// 适配内容
		ListView listView = (ListView) view
				.findViewById(R.id.id_stickynavlayout_innerscrollview);
		listView.setAdapter(mTopicCommentAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);// 添加点击事件
		// 评论回复dialog
		initCommentReplyDialog();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position stored below is overwritten on every tap, so a reply always goes to the
		// most recently tapped row.
		DialogUtil.showDialog(mCommentReplyDialog);
		// 开启键盘
		KeyboardUtil.showKeyboard(getActivity(), mCommentReplyEditText);
		// 标记点击哪条评论
		mCommnetReplyButton.setTag(position);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first visible 10 plus 5 visible out of 15 gives 15 == 15, so isBottom is
		// true; an empty list gives 0 == 0 and also counts as the bottom.
		if (totalItemCount == (firstVisibleItem + visibleItemCount)) {
			isBottom = true;
		} else {
			isBottom = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && isBottom) {
			// 到底部时加载下一页
			if (!isLastPage) {
				// With no request in flight the next page is requested, for example 2 then 3.
				// Otherwise the pending request is cancelled by TAG and the same pageNum is asked
				// for again.
				if (!isLoading) {
					pageNum++;
				} else {
					RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
				}
				loadCommentData(pageNum);
			} else {
				ToastUtil.showToast(getActivity(), "无更多数据");
			}
		}
	}

	/**
	 * Empties the list and redraws it first, then clears isLastPage and restarts paging from page
	 * 1, so later scrolling pages forward from the beginning again.
	 */
	public void updateCommentData() {
		mTopicCommentList.clear();
		mTopicCommentAdapter.notifyDataSetChanged();
		isLastPage = false;
		pageNum = 1;
		loadCommentData(pageNum);
	}

}
