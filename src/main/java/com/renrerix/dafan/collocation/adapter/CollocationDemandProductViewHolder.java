/*
 * Holds one product cell. The item view itself is cast to ImageView, so onCreateViewHolder must
 * pass an ImageView or construction throws ClassCastException.
 */
package com.renrerix.dafan.collocation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class CollocationDemandProductViewHolder extends RecyclerView.ViewHolder {
	final CollocationDemandProductAdapter adapter;
	ImageView imageView;

	public CollocationDemandProductViewHolder(CollocationDemandProductAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.imageView = (ImageView) itemView;
	}
}
