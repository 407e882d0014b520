/*
 * Holds one recommendation cell, sizes it from the screen width and passes clicks to the adapter's
 * listener together with the cell's position.
 */
package com.renrerix.dafan.mall.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ScreenUtil;

public class MallGoodsDetailGuessLikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    final MallGoodsDetailGuessLikeAdapter guessLikeAdapter;
    ImageView productIcon;

    int itemWidth;
    int itemSpace;

    TextView productPrice;

    public MallGoodsDetailGuessLikeViewHolder(MallGoodsDetailGuessLikeAdapter mallGoodsDetailGuessLikeAdapter, View itemView) {
        super(itemView);
        this.guessLikeAdapter = mallGoodsDetailGuessLikeAdapter;
        productIcon = (ImageView) itemView.findViewById(R.id.product_icon);
        productPrice = (TextView) itemView.findViewById(R.id.product_price);
        // The gap is 5/4 of spacing_small, and half of it is applied as padding on each side of
        // the cell.
        itemSpace = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small) * 5 / 4;
        // Cells are a quarter of the screen wide and 1.5 times that tall, so a 1080-pixel screen
        // gives 270 by 405.
        itemWidth = ScreenUtil.getScreenWidth(itemView.getContext()) / 4;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, (int) (itemWidth * 1.5)));
        itemView.setPadding(itemSpace / 2, itemSpace / 2, itemSpace / 2, itemSpace / 2);
        productIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (guessLikeAdapter.onItemClickListener != null) {
            // The holder is read back from the tag set in onBindViewHolder, and getLayoutPosition
            // gives its position as currently laid out.
            guessLikeAdapter.onItemClickListener.onItemClick(v, ((MallGoodsDetailGuessLikeViewHolder) v.getTag()).getLayoutPosition());
        }

    }
}
