/*
 * Binds ad image paths to a RecyclerView: each row is a plain ImageView that Glide fills from the
 * host plus the path. A tap goes to onItemClickListener through AdStaggerItemClickListener.
 */
package com.renrerix.dafan.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.mall.StaggerItemClickListener;

import java.util.ArrayList;

/**
 * Ad images in a staggered RecyclerView; a tap goes to onItemClickListener through
 * AdStaggerItemClickListener.
 */
public class AdStaggerAdapter extends RecyclerView.Adapter<AdStaggerAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Keeps the caller's list itself rather than a copy, so changes to it need a notify call
     * before they show.
     */
    private final ArrayList<String> imagePaths;
    StaggerItemClickListener onItemClickListener;

    public AdStaggerAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ImageView is the whole row; onBindViewHolder casts itemView back to it.
        return new MyViewHolder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context).load("http://203.0.113.10:3080" + imagePaths.get(position)).into((ImageView) holder.itemView);
        // Each bind sets a new listener tied to this holder, replacing the one from the holder's
        // last item.
        holder.itemView.setOnClickListener(new AdStaggerItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // Must match imagePaths, since onBindViewHolder indexes it by position.
        return imagePaths.size();
    }

    public void setOnItemClickListener(StaggerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
