/*
 * Pager adapter over a list of ImageViews, one per page. Each page is the ImageView at its
 * position: it is added to the container on creation, removed on destruction, and also serves as
 * the page key.
 */
package com.renrerix.dafan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class AdRecommendAdapter extends PagerAdapter{
	
	private ArrayList<ImageView> mImageViews;

	public AdRecommendAdapter(ArrayList<ImageView> imageViews) {
		mImageViews = imageViews;
	}

	@Override
	public int getCount() {
		return mImageViews.isEmpty() ? 0 : mImageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mImageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = mImageViews.get(position);
		container.addView(imageView);
		return imageView;
	}
	
}
