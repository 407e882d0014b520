/*
 * Supplies banner pages to a pager: each position maps onto imagePaths by remainder and gets a
 * fresh ImageView loaded by Glide. A tap reports the image index through AdPageClickListener to
 * onItemClickListener.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.view.autoscroll.RecyclingPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the mall home banner. The count is Integer.MAX_VALUE so the banner seems endless; the
 * position wraps onto the image list, and a tap reports the wrapped position.
 */
public class AdRecyclingPager extends RecyclingPagerAdapter {

    private final Context context;
    private final ArrayList<String> imagePaths;
    /**
     * Package-private so AdPageClickListener can read it at tap time; while it is null, taps are
     * ignored.
     */
    StaggerItemClickListener onItemClickListener;

    public AdRecyclingPager(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // Returning zero for an empty list keeps getView from dividing by zero.
        return imagePaths.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // convertView is not reused; each call makes a new view.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: with 3 images, position 7 gives index 1.
        int index = position % imagePaths.size();
        Glide.with(context).load("http://203.0.113.10:3080" + imagePaths.get(index))
                .placeholder(R.color.white).into(imageView);
        imageView.setOnClickListener(new AdPageClickListener(this, index));
        return imageView;
    }

    public void setOnItemClickListener(StaggerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
