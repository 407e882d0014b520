/*
 * Binds each CollocationDemand to a demand-library row: author name, level and avatar, relative
 * publish time, collocation count, description, an enlarged reward figure followed by 金币, and a
 * grid of the photo plus tag names. Views are cached in a CollocationDemandLibraryHolder stored as
 * the row's tag, so a recycled row skips the findViewById lookups. The design button gets a new
 * CollocationDesignClickListener on every bind, and that listener opens the design screen for the
 * row's demand.
 */
package com.renrerix.dafan.collocation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.CollocationDemand;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;

/**
 * 颜值需求
 */
public class CollocationDemandLibraryAdapter extends AbstractBaseAdapter<CollocationDemand> {
	public CollocationDemandLibraryAdapter(Context context, ArrayList<CollocationDemand> data) {
		super(context, data);
	}

	@Override
	public View createView(final int position, View convertView, ViewGroup parent) {
		CollocationDemandLibraryHolder holder;
		// On a row's first use every child view is inflated and cached; later binds read the
		// holder back from the tag.
		if (convertView == null) {
			holder = new CollocationDemandLibraryHolder(this);
			convertView = inflater.inflate(R.layout.item_collocation_demand_library, null);
			holder.tagGrid = (FullyGridView) convertView.findViewById(R.id.collocation_demand_tag);
			holder.designButton = (TextView) convertView.findViewById(R.id.collocation);
			holder.collocationCount = (TextView) convertView.findViewById(R.id.collocation_count);
			holder.describe = (TextView) convertView.findViewById(R.id.collocation_demand_describe);
			holder.reward = (TextView) convertView.findViewById(R.id.collocation_demand_reward);
			holder.publishTime = (TextView) convertView.findViewById(R.id.collocatipn_demand_publish_time);
			holder.userName = (TextView) convertView.findViewById(R.id.collocation_user_name);
			holder.userDegree = (TextView) convertView.findViewById(R.id.collocation_user_degree);
			holder.userIcon = (CircleImageView) convertView.findViewById(R.id.collocation_user_icon);
			convertView.setTag(holder);
		} else {
			holder = (CollocationDemandLibraryHolder) convertView.getTag();
		}

		// 点击颜值设计按钮
		holder.designButton.setOnClickListener(new CollocationDesignClickListener(this, position));

		// When there is no member, name and level are cleared and the avatar shows the placeholder.
		if (data.get(position).getMember() != null) {
			holder.userName.setText(data.get(position).getMember().getNickname());
			// The rank is shown with an LV prefix, so rank 3 shows LV3.
			holder.userDegree.setText("LV" + data.get(position).getMember().getRank());
			Glide.with(context).load(data.get(position).getMember().getHeadImage()).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(holder.userIcon);
		} else {
			holder.userName.setText("");
			holder.userDegree.setText("");
			// Loading null still goes through Glide, so an earlier request on this recycled avatar
			// is replaced and the placeholder shows.
			Glide.with(context).load((String) null).placeholder(R.drawable.bg_product_banner).error(R.drawable.bg_product_banner).into(holder.userIcon);
		}

		// 解析修改时间（结果未使用）
		Long.valueOf(data.get(position).getModifyDate()).longValue();

		holder.publishTime.setText(DateUtil.formatTimeAgo(data.get(position).getCreateDate()));

		// For example, a count of 12 shows 12人搭配.
		holder.collocationCount.setText(data.get(position).getCollocationCount() + "人搭配");

		holder.describe.setText(data.get(position).getDescription());

		String reward = "";
		// The reReward text is chosen only when it has the same length as reward; otherwise reward
		// is shown. For example, reReward "80" and reward "50" show 80, while "100" and "50" show
		// 50.
		if (data.get(position).getReReward().length() == data.get(position).getReward().length()) {
			reward = data.get(position).getReReward();
		} else {
			reward = data.get(position).getReward();
		}

		SpannableString ss = new SpannableString(reward + "金币");
		// Only the number is enlarged 1.5 times: "50" gives "50金币" with the span over 0 to 2,
		// which leaves 金币 at normal size.
		ss.setSpan(new RelativeSizeSpan(1.5f), 0, reward.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		holder.reward.setText(ss);

		// The photo goes first so the tag grid renders it as the 近照 image chip, and tag names
		// follow in order; a null tag list leaves only the photo.
		ArrayList<String> list = new ArrayList<String>();
		list.add(data.get(position).getPhoto());

		if (data.get(position).getTags() != null) {
			for (TagsEntity string : data.get(position).getTags()) {
				list.add(string.getTagName());
			}

		}
		// A new tag adapter is made on each bind, so a recycled grid always shows this row's
		// demand.
		holder.tagGrid.setAdapter(new CollocationDemandTagAdapter(context, list));

		return convertView;
	}

}
