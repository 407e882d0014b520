/*
 * Binds each tag entity to a grid cell with an image and a name. The constructor works out one
 * cell size from the screen width so that four cells and five normal spacings fill a row. Each new
 * cell's icon gets that fixed size and is stretched with FIT_XY. Glide loads the image from the
 * tag's image path appended to a fixed server prefix, and shows the launcher icon on error.
 */
package com.renrerix.dafan.mall.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.collocation.TagsEntity;
import com.renrerix.dafan.util.ScreenUtil;

import java.util.ArrayList;

class ClassifyTagAdapter extends AbstractBaseAdapter<TagsEntity> {

    final MallClassifyFragment classifyFragment;

    private Resources resources;
    private int itemWidth;
    private int itemHeight;
    private int spacingNormal;
    private int spacingSmall;

    public ClassifyTagAdapter(MallClassifyFragment classifyFragment, Context context, ArrayList data) {
        super(context, data);
        this.classifyFragment = classifyFragment;
        resources = this.classifyFragment.getResources();
        // Four cells share the width left after five normal spacings. For example, a 1080 px
        // screen with 16 px spacing gives (1080 - 80) / 4 = 250, using integer division.
        itemWidth = (int) (ScreenUtil.getScreenWidth(this.classifyFragment.getActivity()) - resources.getDimension(R.dimen.spacing_normal) * 5.0F) / 4;
        // Height is 9/8 of width in integer math, so a width of 250 gives 281.
        itemHeight = itemWidth * 9 / 8;

        spacingNormal = (int) resources.getDimension(R.dimen.spacing_normal);
        spacingSmall = (int) resources.getDimension(R.dimen.spacing_small);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ClassifyTagViewHolder holder;
        if (convertView == null) {
            holder = new ClassifyTagViewHolder();
            convertView = inflater.inflate(R.layout.item_classify, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.classify_icon);
            // The fixed size is set once, when the cell is created, so recycled cells keep it.
            holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            holder.name = (TextView) convertView.findViewById(R.id.classify_name);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyTagViewHolder) convertView.getTag();
        }

        Glide.with(context).load("http://203.0.113.10:3080" + data.get(position).getImagePath()).error(R.drawable.ic_launcher).override(160, 180).into(holder.icon);
        holder.name.setText(data.get(position).getTagName());
        return convertView;
    }
}
