package com.renrerix.dafan.topic.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.util.PreferenceUtil;

/**
 * 从回复界面返回到此界面实现局部刷新
 */
public class TopicMainActivity$CircleTopicReceiver extends BroadcastReceiver {
	/**
	 * Applies comment and praise changes from the detail screen to the loaded topics in place, so
	 * the list updates without refetching.
	 */
	final TopicMainActivity activity;
	public TopicMainActivity$CircleTopicReceiver(TopicMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {
			// 评论后的通知
			if ("com.qiumeng.ipang8.CircleTopicReceiver.comment"
					.equals(intent.getAction())) {
				// 根据传的参数循环遍历圈子列表的实体类里面的评论，修改评论的数量加1，并将相应的内容添加并刷新界面
				CircleTopicReply circleTopicReplyParcel = (CircleTopicReply) intent
						.getParcelableExtra("TopicDetailTestActivity");
				// A reply is matched to topics by topic id, and the loop does not stop at the
				// first match.
				if (null != circleTopicReplyParcel
						&& !activity.mCircleTopicList.isEmpty()) {
					for (int i = 0; i < activity.mCircleTopicList.size(); i++) {
						if (circleTopicReplyParcel.getTopicId().equals(
								activity.mCircleTopicList.get(i).getId())) {
							// Index 0 puts the newest reply first. Counts are decimal strings,
							// e.g. "4" becomes "5", and Integer.valueOf throws
							// NumberFormatException on anything else.
							activity.mCircleTopicList.get(i)
									.getCircleTopicReplies()
									.add(0, circleTopicReplyParcel);
							// 评论数加1
							activity.mCircleTopicList.get(i)
									.setCommentCount(
											(Integer
													.valueOf(activity.mCircleTopicList
															.get(i)
															.getCommentCount()) + 1)
													+ "");
							activity.mTopicMainAdapter
									.notifyDataSetChanged();
						}
					}
				}
			} else if ("com.qiumeng.ipang8.CircleTopicReceiver.praise"
					.equals(intent.getAction())) {
				CircleTopic circleTopicParcel = (CircleTopic) intent
						.getParcelableExtra("TopicDetailTestActivity");
				for (int i = 0; i < activity.mCircleTopicList
						.size(); i++) {
					if (circleTopicParcel.getId().equals(
							activity.mCircleTopicList.get(
									i).getId())) {
						// Counts change only when the praise state actually flips, so a repeated
						// broadcast does not count twice. setPraise below runs either way.
						if (circleTopicParcel.isPraise() != activity.mCircleTopicList
								.get(i).isPraise()) {
							if (circleTopicParcel.isPraise()) {
								// 1、设置数量
								activity.mCircleTopicList
										.get(i)
										.setPraiseCount(
												(Integer
														.valueOf(activity.mCircleTopicList
																.get(i)
																.getPraiseCount()) + 1)
														+ "");

								// 2、添加头像
								CircleTopicPraise m = new CircleTopicPraise();
								// The new avatar is built from the current user's stored profile.
								// The member id falls back to "0".
								m.setMemberHeadImage(PreferenceUtil
										.getString2(
												activity,
												"sp_key_member_header",
												""));
								m.setMemberNickname(PreferenceUtil
										.getString2(
												activity,
												"SP_KEY_member_nickname",
												""));
								m.setMemberId(PreferenceUtil.getString2(
										activity,
										"sp_key_member_id", "0"));
								activity.mCircleTopicList
										.get(i)
										.getCircleTopicPraises().add(m);
							} else {
								activity.mCircleTopicList
										.get(i)
										.setPraiseCount(
												(Integer
														.valueOf(activity.mCircleTopicList
																.get(i)
																.getPraiseCount()) - 1)
														+ "");

								if (!activity.mCircleTopicList
										.isEmpty()) {
									for (int j = 0; j < activity.mCircleTopicList
											.get(i).getCircleTopicPraises()
											.size(); j++) {
										// Removes the praise entries whose member id equals the
										// current user's stored id.
										if (PreferenceUtil
												.getString2(
														activity,
														"sp_key_member_id",
														"0")
												.equals(activity.mCircleTopicList
														.get(i)
														.getCircleTopicPraises()
														.get(j).getMemberId())) {
											activity.mCircleTopicList
													.get(i)
													.getCircleTopicPraises()
													.remove(j);
										}
									}
								}
							}
						}
						activity.mCircleTopicList.get(i).setPraise(
								circleTopicParcel.isPraise());
						activity.mTopicMainAdapter.notifyDataSetChanged();
					}
				}
			} else if ("com.qiumeng.ipang8.CircleTopicReceiver.update"
					.equals(intent.getAction())) {
				// Reloads only the first page of topics.
				activity.loadCircleTopic(1);
			}
		}
	}
}
