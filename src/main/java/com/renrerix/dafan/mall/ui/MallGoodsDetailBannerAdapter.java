/*
 * Feeds an endlessly looping product image banner. A huge fixed page count lets the pager keep
 * scrolling, and each position maps onto the image list by remainder. Every page is a new
 * full-width ImageView that Glide fills, showing a placeholder while it loads.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.view.autoscroll.RecyclingPagerAdapter;

import java.util.ArrayList;

/**
 * 商品banner的适配器
 */
class MallGoodsDetailBannerAdapter extends RecyclingPagerAdapter {

    final MallGoodsDetailActivity detailActivity;
    private Context context;
    private ArrayList<String> imagePathList;

    private int imageWidth;
    private int imageHeight;

    public MallGoodsDetailBannerAdapter(MallGoodsDetailActivity mallGoodsDetailActivity, Context context, ArrayList imagePathList) {
        detailActivity = mallGoodsDetailActivity;
        this.context = context;
        this.imagePathList = imagePathList;
        //获取屏幕的宽度
        imageWidth = ScreenUtil.getScreenWidth(context);
        // The height keeps a 750:620 ratio to the screen width, so a 1080-pixel screen gives
        // 1080*620/750 = 892 pixels.
        imageHeight = (int) (imageWidth * 620 / 750.0f);
    }

    @Override
    public int getCount() {
        // The count is effectively unbounded so the banner can loop; the image actually shown
        // comes from the modulo in getView.
        return Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no images the page stays a blank view. Paths are relative and get a fixed host
        // prefixed, and position 7 with 3 images shows image 1.
        if (!imagePathList.isEmpty()) {
            Glide.with(context).load("http://203.0.113.10:4080"+imagePathList.get(position% (imagePathList.size() == 0 ? 1 : imagePathList.size()))).
                    placeholder(R.drawable.bg_product_banner).into(imageView);
        }
        return imageView;
    }

}
