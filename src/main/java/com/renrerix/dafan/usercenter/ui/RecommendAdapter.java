/*
 * Grid adapter for AdContent recommendations. The constructor fixes one tile size so that three
 * tiles fit across the screen. createView fills a new or recycled row with the item's text and an
 * image that Glide loads from the server.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

class RecommendAdapter extends AbstractBaseAdapter<AdContent> {

    final SignInRewardActivity activity;
    private int itemWidth;
    private int itemHeight;

    public RecommendAdapter(SignInRewardActivity activity, Context context, ArrayList data) {
        super(context, data);
        this.activity = activity;
        // Tile width is (screen width − 4 × spacing_normal in pixels) / 3, and height is width ×
        // 1.17, both truncated. For example, 1080 px with 16 px spacing gives (1080 − 64) / 3 =
        // 338 px wide and 395 px high.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        float originMargin = activity.getResources().getDimension(R.dimen.spacing_normal);
        float margin = originMargin * 4;
        itemWidth = (int) ((screenWidth - margin) / 3.0f);
        itemHeight = (int) (itemWidth * 1.17);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_product_recommand, parent, false);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.recommand_product_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.recommand_product_icon);
            // The size is set only when the row is first inflated; recycled rows keep it. This
            // params type assumes the icon's parent is a LinearLayout.
            viewHolder.iconView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AdContent product = data.get(position);
        viewHolder.nameView.setText(product.getContent());
        // getPath is appended to a fixed server base, so it must be a server-relative path; the
        // Glide request is tied to the adapter's context.
        Glide.with(context).load("http://203.0.113.10:3080" + product.getPath()).into(
                viewHolder.iconView);

        return convertView;
    }
}
