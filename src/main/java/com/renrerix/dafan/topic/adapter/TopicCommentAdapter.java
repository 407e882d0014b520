/*
 * Binds topic replies to rows with an avatar, a name line, the content and a time. setUserId must
 * be called before the list renders, because createView compares userId with each reply's
 * beMemberId to choose the name format.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;

import java.util.ArrayList;

/**
 * <p>
 * Description: 话题评论
 * </p>
 */
public class TopicCommentAdapter extends AbstractBaseAdapter<CircleTopicReply> {

	private String userId;

	private UrlConfig globalProp;

	/**
	 * The context must be a BaseActivity, or the globalProp cast fails.
	 */
	public TopicCommentAdapter(Context context, ArrayList data) {
		super(context, data);
		globalProp = ((BaseActivity) context).globalProp;
	}

	@Override
	public View createView(int pos, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			// A new holder is built only for a freshly inflated row; a recycled row reuses the one
			// in its tag.
			holder = new CommentViewHolder(this);
			convertView = inflater.inflate(R.layout.item_topic_comment02, parent, false);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.topic_comment_user_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.topic_comment_user_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.topic_comment_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.topic_comment_time);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// The avatar URL is a fixed host prefix followed by the reply's head image path; window_bg
		// is shown on error.
		Glide.with(context)
				.load("http://203.0.113.10:3080" + data.get(pos).getMemberHeadImage())
				.error(R.color.window_bg).into(holder.avatarView);
		// When the reply's target is userId, only the author's nickname is shown; otherwise the
		// line reads author, 回复, target, as in A回复B.
		if (userId.equals(data.get(pos).getBeMemberId())) {
			holder.nameView.setText(data.get(pos).getMemberNickname());
		} else {
			holder.nameView
					.setText(data.get(pos).getMemberNickname() + "回复" + data.get(pos)
							.getBeMemberNickname());
		}
		holder.contentView.setText(data.get(pos).getContent());
		holder.timeView.setText(DateUtil.formatTimeAgo(data.get(pos).getCreateDate()));
		return convertView;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
