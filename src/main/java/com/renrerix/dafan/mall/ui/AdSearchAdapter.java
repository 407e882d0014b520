/*
 * Binds ad images into a two-column grid. It sizes each cell from the screen width and reuses row
 * views through AdImageViewHolder. It loads each ad's image with Glide from a fixed host plus the
 * ad's path.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

class AdSearchAdapter extends AbstractBaseAdapter<AdContent> {

    final MallSearchActivity activity;
    private int itemHeight;
    private int itemWidth;

    public AdSearchAdapter(MallSearchActivity activity, Context context, ArrayList<AdContent> data) {
        super(context, data);
        this.activity = activity;
        // Screen width minus three normal spacings, halved: a 1080 px screen with 30 px spacing
        // gives (1080 - 90) / 2 = 495.
        this.itemWidth = (int) (ScreenUtil.getScreenWidth(context) - activity.getResources().getDimension(R.dimen.spacing_normal) * 3.0F) / 2;
        // Keeps a 340:148 shape, multiplying before dividing so integer truncation loses little:
        // 148 * 495 / 340 = 215.
        this.itemHeight = 148 * this.itemWidth / 340;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        AdImageViewHolder holder;
        if (convertView == null) {
            holder = new AdImageViewHolder();
            convertView = this.inflater.inflate(R.layout.item_ad_mall_search, parent, false);
            holder.imageView = ((ImageView) convertView.findViewById(R.id.ad_icon));
            // The fixed size is set only when the row is first inflated; recycled rows keep it.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            holder.imageView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (AdImageViewHolder) convertView.getTag();
        }
        String url = "http://203.0.113.10:3080" + (this.data.get(position)).getPath();
        Glide.with(this.context).load(url).into(holder.imageView);
        return convertView;
    }
}
