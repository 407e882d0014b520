/*
 * Feeds a RecyclerView with AdContent items. Each item is bound into a RewardViewHolder as a
 * title, content text and an image that Glide loads from a fixed base address plus the item's
 * path. Each bind stores the position as the item view's tag. The holder's click handler passes
 * that tag to the listener given to setOnItemClickListener.
 */
package com.renrerix.dafan.usercenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.mall.StaggerItemClickListener;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter<RewardViewHolder> {
	/**
	 * Package-visible so RewardViewHolder can read it on click. While it is null, clicks are
	 * ignored.
	 */
	StaggerItemClickListener onItemClickListener;
	private ArrayList<AdContent> list;

	public RewardAdapter(ArrayList<AdContent> list) {
		super();
		this.list = list;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items, so no binding happens.
		return this.list == null ? 0 : list.size();
	}

	@Override
	public void onBindViewHolder(RewardViewHolder holder, int position) {
		holder.awardContent.setText(list.get(position).getContent());
		holder.awardTitle.setText(list.get(position).getTitle());
		
		Glide.with(holder.itemView.getContext())
                .load("http://203.0.113.10:3080" + list.get(position).getPath())
                .into(holder.awardIcon);
		
		// Set again on each bind so a recycled view reports the position it currently shows.
		holder.itemView.setTag(Integer.valueOf(position));

	}

	@Override
	public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award, parent, false);
		return new RewardViewHolder(this, view);
	}

	public void setOnItemClickListener(StaggerItemClickListener listener) {
		this.onItemClickListener = listener;
	}
}
