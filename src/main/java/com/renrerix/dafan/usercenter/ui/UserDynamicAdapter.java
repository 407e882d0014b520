/*
 * List adapter for a user's own circle topics. Each row shows the topic content prefixed by its
 * circle name, plus like and comment counts and a day-and-month date block. The date shows only on
 * the first row of each day, and extra bottom padding closes each day's group. One of four image
 * areas is shown, chosen by the topic's image count. Rows are recycled through a DynamicViewHolder
 * stored as the view's tag, so every visibility and padding value is set on each bind.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

class UserDynamicAdapter extends AbstractBaseAdapter<CircleTopic>{

	final UserDynamicFragment fragment;
	
	/**
	 * listData is handed to the base adapter, which exposes it as data.
	 */
	public UserDynamicAdapter(UserDynamicFragment fragment, Context context, ArrayList listData) {
		super(context, listData);
		this.fragment = fragment;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		final DynamicViewHolder holder;
		// A new row is inflated and its children are looked up once. A recycled row brings its
		// holder back through getTag.
		if (convertView == null) {
			holder = new DynamicViewHolder();
			convertView = inflater.inflate(R.layout.item_dynamic_item, parent,
					false);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.dynamic_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.dynamic_content);
			holder.likeCountView = (TextView) convertView
					.findViewById(R.id.dynamic_like_count);
			holder.commentCountView = (TextView) convertView
					.findViewById(R.id.dynamic_comment_count);
			holder.singleImageView = (ImageView) convertView
					.findViewById(R.id.image_a);
			holder.twoImageLayout = (LinearLayout) convertView
					.findViewById(R.id.image_b);
			holder.threeImageLayout = (RelativeLayout) convertView
					.findViewById(R.id.image_c);
			holder.fourImageLayout = (RelativeLayout) convertView
					.findViewById(R.id.image_d);
			convertView.setTag(holder);

		} else {
			holder = (DynamicViewHolder) convertView.getTag();
		}
		// The circle name forms a prefix whose length marks the span that gets coloured.
		String tag = "" + data.get(position).getCircle().getCircleName() + "";
		SpannableString name = new SpannableString(tag
				+ data.get(position).getContent());
		// The span covers only the circle name part, from index 0 to tag.length(), so the topic
		// content keeps the default text colour.
		name.setSpan(new ForegroundColorSpan(0xff48cdab), 0, tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.contentView.setText(name);
		holder.commentCountView.setText(data.get(position).getCommentCount());
		holder.likeCountView.setText(data.get(position).getPraiseCount());
		// A recycled row may have hidden the date earlier, so it is made visible again before the
		// same-day check below.
		holder.timeView.setVisibility(View.VISIBLE);
		// createDate holds epoch milliseconds as a string. A value that is not a number makes
		// parseLong throw NumberFormatException.
		long time = Long.parseLong(data.get(position).getCreateDate());
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(time);
		// Calendar.MONTH counts from 0, so 1 is added. March gives index 2, which becomes "3".
		String mm = ""
				+ (current.get(Calendar.MONTH) + 1);
		// The day is zero-padded to two digits. With the month above, March 5 gives the text
		// "05\n3", and the day part is drawn at 1.3 times size.
		String dd = String.format(
				"%02d",
				current.get(Calendar.DAY_OF_MONTH));
		SpannableString secondLineContent = new SpannableString(dd + "\n" + mm
				+ "");
		secondLineContent.setSpan(new RelativeSizeSpan(1.3f), 0, dd.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.timeView.setText(secondLineContent);
		
		// Padding is reset because a recycled row may still have the bottom gap from an earlier
		// position.
		convertView.setPadding(0, 0, 0, 0);
		// hide the date when the previous item falls on the same day
		if (position > 0) {
			// Dates are compared as yyyy-MM-dd strings, not as raw milliseconds, so two times on
			// the same calendar day match. For example, 09:00 and 21:00 on the same date hide the
			// second row's date.
			String prevFontTime = data.get(position - 1).getCreateDate();
			String prevTime = DateUtil.formatTime(
					Long.parseLong(prevFontTime),
					"yyyy-MM-dd");
			String time1 = DateUtil.formatTime(time, "yyyy-MM-dd");
			if (prevTime.equals(time1)) {
				holder.timeView.setVisibility(View.INVISIBLE);
			}
		}
		// add spacing after the last item of a day
		if (position < data.size() - 1) {
			// The last row never gets this gap, because there is no next item to compare with.
			String nextFontTime = data.get(position + 1).getCreateDate();
			String nextTime = DateUtil.formatTime(
					Long.parseLong(nextFontTime),
					"yyyy-MM-dd");
			String time1 = DateUtil.formatTime(time, "yyyy-MM-dd");
			if (!nextTime.equals(time1)) {
				// A gap of 20 pixels closes a day's group, for example when this row is the 5th
				// and the next is the 4th.
				convertView.setPadding(0, 0, 0, 20);
			}
		}
		// Exactly one of the four image areas is made visible for each handled count. The others
		// are made INVISIBLE rather than GONE, so they keep their space.
		switch (data.get(position).getCircleTopicImages().size()) {
		// A single image is loaded at 300 by 300. Multi-image cells use 200 by 200.
		case 1:
			holder.singleImageView.setVisibility(View.VISIBLE);
			holder.twoImageLayout.setVisibility(View.INVISIBLE);
			holder.threeImageLayout.setVisibility(View.INVISIBLE);
			holder.fourImageLayout.setVisibility(View.INVISIBLE);
			Glide.with(context)
					.load("http://203.0.113.1:3080"
							+ data.get(position).getCircleTopicImages().get(0)
									.getOriginalImg()).override(300, 300)
					.into(holder.singleImageView);
			break;
		// The loop runs over the topic's images, and image i goes into child i of the two-image
		// layout.
		case 2:
			holder.singleImageView.setVisibility(View.INVISIBLE);
			holder.twoImageLayout.setVisibility(View.VISIBLE);
			holder.threeImageLayout.setVisibility(View.INVISIBLE);
			holder.fourImageLayout.setVisibility(View.INVISIBLE);
			for (int i = 0; i < data.get(position).getCircleTopicImages()
					.size(); i++) {
				ImageView iv = (ImageView) holder.twoImageLayout.getChildAt(i);
				Glide.with(context)
						.load("http://203.0.113.1:3080"
								+ data.get(position).getCircleTopicImages()
										.get(i).getOriginalImg())
						.override(200, 200).into(iv);
			}
			break;
		// Image i goes into child i of the three-image layout, one per topic image.
		case 3:
			holder.singleImageView.setVisibility(View.INVISIBLE);
			holder.twoImageLayout.setVisibility(View.INVISIBLE);
			holder.threeImageLayout.setVisibility(View.VISIBLE);
			holder.fourImageLayout.setVisibility(View.INVISIBLE);
			for (int i = 0; i < data.get(position).getCircleTopicImages()
					.size(); i++) {
				ImageView iv = (ImageView) holder.threeImageLayout
						.getChildAt(i);
				Glide.with(context)
						.load("http://203.0.113.1:3080"
								+ data.get(position).getCircleTopicImages()
										.get(i).getOriginalImg())
						.override(200, 200).into(iv);
			}
			break;
		// Counts from 4 to 9 share the four-image grid, and only the first four images are loaded.
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			holder.singleImageView.setVisibility(View.INVISIBLE);
			holder.twoImageLayout.setVisibility(View.INVISIBLE);
			holder.threeImageLayout.setVisibility(View.INVISIBLE);
			holder.fourImageLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < 4; i++) {
				ImageView iv = (ImageView) holder.fourImageLayout
						.getChildAt(i);
				Glide.with(context)
						.load("http://203.0.113.1:3080"
								+ data.get(position).getCircleTopicImages()
										.get(i).getOriginalImg())
						.override(200, 200).into(iv);
			}
			break;
		// With no images, the single image view stays visible but shows the window_bg colour,
		// which covers any picture left from a recycled row.
		case 0:
			holder.singleImageView.setVisibility(View.VISIBLE);
			holder.singleImageView.setImageResource(R.color.window_bg);
			holder.twoImageLayout.setVisibility(View.INVISIBLE);
			holder.threeImageLayout.setVisibility(View.INVISIBLE);
			holder.fourImageLayout.setVisibility(View.INVISIBLE);
			break;
		}
		return convertView;
	}
	
}
