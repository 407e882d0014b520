/*
 * Opens a new MallGoodsDetailActivity for the item at the tapped position of mGuessLikeList and
 * passes that item's id as an intent extra.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

class GuessLikeItemClickListener implements StaggerItemClickListener {
    final MallGoodsDetailActivity activity;

    GuessLikeItemClickListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, final int position) {
        Logger.debug(BaseActivity.TAG, "点击事件");
        Intent intent = new Intent(activity,
                MallGoodsDetailActivity.class);
        // The extra key is the literal string MallGoodsDetailActivity, so the opened screen must
        // read that key. The position must be a valid index into mGuessLikeList.
        intent.putExtra(
                "MallGoodsDetailActivity",
                activity.mGuessLikeList.get(position)
                        .getId());
        DialogUtil.startIntent(activity, intent);
    }

}
