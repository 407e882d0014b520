/*
 * Finds the title, icon and content views of one reward item and sizes the item to a third of the
 * screen width. Its click handler reads the position that RewardAdapter stored as the view tag and
 * forwards it to the adapter's item listener.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ScreenUtil;

class RewardViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	final RewardAdapter adapter;
	ImageView awardIcon;
	TextView awardTitle;
	TextView awardContent;

	int itemSpace;
	int itemWidth;

	public RewardViewHolder(RewardAdapter adapter, View view) {
		super(view);

		this.adapter = adapter;
		awardTitle = (TextView) view.findViewById(R.id.award_title);
		awardIcon = (ImageView) view.findViewById(R.id.award_icon);
		awardContent = (TextView) view.findViewById(R.id.award_content);

		// itemSpace is four thirds of spacing_small, using integer division. For example, 12 px
		// gives 48 / 3 = 16, so each side gets 8 px of padding.
		itemSpace = (view.getContext().getResources()
				.getDimensionPixelSize(R.dimen.spacing_small) * 4) / 3;
		// The item is a third of the screen width and 1.5 times as tall. For example, a 1080 px
		// screen gives 360 by 540, and the image gets 360 by 396.
		itemWidth = ScreenUtil.getScreenWidth(view.getContext()) / 3;

		// 设置layout的宽高
		view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,
				(int) (itemWidth * 1.5)));
		// 设置item的内边距
		view.setPadding(itemSpace / 2, itemSpace / 2, itemSpace / 2,
				itemSpace / 2);
		// 设置图片的缩放
		awardIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// 设置图片的大小
		awardIcon.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,
				(int) (itemWidth * 1.1)));
		
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The Integer tag set in onBindViewHolder gives the clicked position. Nothing is sent
		// while no listener has been set.
		if (adapter.onItemClickListener != null) {
			adapter.onItemClickListener.onItemClick(v,
					(Integer) v.getTag());
		}
	}

}
