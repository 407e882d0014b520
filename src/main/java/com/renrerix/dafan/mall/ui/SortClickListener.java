/*
 * Reloads the product list of MallGoodsListActivity in a new order when one of the sort buttons
 * zonghe, xiaoliang or jiage is tapped. Each case marks the tapped button through changeState,
 * resets pageNum to 1, sets sortType, rebuilds the request URL and shows the loading dialog before
 * loading. A click on any other view does nothing.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;

public class SortClickListener implements View.OnClickListener {
    final MallGoodsListActivity activity;

    public SortClickListener(MallGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zonghe:
                activity.changeState(0);
                activity.pageNum = 1;
                activity.sortType = "scoreDesc";
                // The URL is rebuilt after pageNum and sortType change, so the load fetches the
                // first page in the new order.
                activity.updateProductListUrl();
                DialogUtil.showDialog(activity.mLoadingDialog);
                activity.loadProductListData();
                break;
            case R.id.xiaoliang:
                activity.changeState(1);
                activity.pageNum = 1;
                activity.sortType = "dateDesc";
                activity.updateProductListUrl();
                DialogUtil.showDialog(activity.mLoadingDialog);
                activity.loadProductListData();
                break;
            case R.id.jiage:
                activity.changeState(2);
                // jiage alternates on each tap: when priceSort is true it sorts priceAsc and flips
                // priceSort to false, so the next tap sorts priceDesc and flips it back.
                if (activity.priceSort) {
                    ((TextView) activity.findViewById(R.id.jiage)).setText("\u4ef7\u683c\u2191");
                    activity.sortType = "priceAsc";
                    activity.priceSort = !activity.priceSort;
                } else {
                    ((TextView) activity.findViewById(R.id.jiage)).setText("\u4ef7\u683c\u2193");
                    activity.sortType = "priceDesc";
                    activity.priceSort = !activity.priceSort;
                }
                activity.pageNum = 1;
                activity.updateProductListUrl();
                DialogUtil.showDialog(activity.mLoadingDialog);
                activity.loadProductListData();
                break;
        }
    }
}
