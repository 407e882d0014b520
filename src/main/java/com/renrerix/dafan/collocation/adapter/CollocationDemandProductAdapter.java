/*
 * Feeds a RecyclerView of product photos for a collocation demand. Each cell is a square ImageView
 * built in code, a quarter of the screen wide, and loaded through Glide. Taps go through a
 * per-position CollocationDemandProductClickListener to whichever StaggerItemClickListener was
 * set, if any.
 */
package com.renrerix.dafan.collocation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.collocation.ItemsEntity;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 搭配需求商品图片
 */
public class CollocationDemandProductAdapter extends RecyclerView.Adapter<CollocationDemandProductViewHolder> {
	/**
	 * CollocationDemandProductClickListener reads this when a tap happens, so it can be set before
	 * or after binding; while it is null, taps do nothing.
	 */
	StaggerItemClickListener myClickListener;
	private ArrayList<ItemsEntity> itemsEntitys = new ArrayList<ItemsEntity>();

	public CollocationDemandProductAdapter(ArrayList<ItemsEntity> arrayList) {
		itemsEntitys = arrayList;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no bind is attempted.
		return itemsEntitys == null ? 0 : itemsEntitys.size();
	}

	@Override
	public void onBindViewHolder(CollocationDemandProductViewHolder arg0, final int arg1) {
		Glide.with(arg0.itemView.getContext()).load(itemsEntitys.get(arg1).getProductPhoto()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(arg0.imageView);
		arg0.itemView.setOnClickListener(new CollocationDemandProductClickListener(this, arg1));
	}

	@Override
	public CollocationDemandProductViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
		ImageView imageView = new ImageView(arg0.getContext());
		// Width and height are both a quarter of the screen width; a screen 1080 px wide gives
		// cells of 270 by 270.
		int width = ScreenUtil.getScreenWidth(arg0.getContext()) / 4;
		imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
		return new CollocationDemandProductViewHolder(this, imageView);
	}

	public void setOnItemClickListener(StaggerItemClickListener itemClickListener) {
		this.myClickListener = itemClickListener;
	}
}
