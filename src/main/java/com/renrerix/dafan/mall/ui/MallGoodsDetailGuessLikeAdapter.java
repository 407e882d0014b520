/*
 * Binds the recommended product list into small grid cells that show a price and an image. The
 * adapter keeps the list reference it is given, so changes to that list show after a notify call.
 * Click handling lives in the view holder, which reads the package-visible onItemClickListener and
 * the holder stored as the item view's tag.
 */
package com.renrerix.dafan.mall.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.mall.StaggerItemClickListener;

import java.util.ArrayList;

class MallGoodsDetailGuessLikeAdapter extends RecyclerView.Adapter<MallGoodsDetailGuessLikeViewHolder> {

    private ArrayList<Product> beanList; //保存推荐列表的
    final MallGoodsDetailActivity detailActivity;
    /**
     * Set through setOnItemClickListener; while it is null, clicks on cells do nothing.
     */
    StaggerItemClickListener onItemClickListener;


    public MallGoodsDetailGuessLikeAdapter(MallGoodsDetailActivity mallGoodsDetailActivity, ArrayList mallRecommendationList) {
        detailActivity = mallGoodsDetailActivity;
        this.beanList = mallRecommendationList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public void onBindViewHolder(final MallGoodsDetailGuessLikeViewHolder mallGoodsDetailGuessLikeViewHolder, int i) {
        // Stores the holder as the tag so the holder's click handler can recover its position.
        mallGoodsDetailGuessLikeViewHolder.itemView.setTag(mallGoodsDetailGuessLikeViewHolder);
        // The price is a string parsed to a float and shown with two decimals, so 12.5 becomes
        // ￥12.50; a non-numeric price makes the parse throw.
        mallGoodsDetailGuessLikeViewHolder.productPrice.setText("￥"+String.format("%.2f",Float.valueOf(beanList.get(i).getPrice())));
        // The image path is relative to a fixed host, and a failed load shows the grid icon
        // instead.
        Glide.with(mallGoodsDetailGuessLikeViewHolder.itemView.getContext()).load("http://203.0.113.10:4080" + beanList.get(i).getImage()).
                error(R.drawable.icon_product_grid).into(mallGoodsDetailGuessLikeViewHolder.productIcon);

    }

    @Override
    public MallGoodsDetailGuessLikeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached; the holder then replaces its layout params
        // with its own size.
        View itemView = detailActivity.getLayoutInflater().inflate(R.layout.item_product_details_like, viewGroup, false);
        return new MallGoodsDetailGuessLikeViewHolder(this, itemView);

    }

    public void setOnItemClickListener(StaggerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
