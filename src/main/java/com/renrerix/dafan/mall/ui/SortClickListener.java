package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.util.DialogUtil;

public class SortClickListener implements View.OnClickListener {
    final MallGoodsListActivity archive;

    public SortClickListener(MallGoodsListActivity activity) {
        archive = activity;
    }

    @Override
    public void onClick(View v) {
        // Every sort resets pageNum to 1, so a new order starts at the first page. The URL is
        // rebuilt after sortType and pageNum change and before loading.
        switch (v.getId()) {
            case R.id.zonghe:
                archive.changeState(0);
                archive.pageNum = 1;
                archive.sortType = "scoreDesc";
                archive.updateProductListUrl();
                DialogUtil.showDialog(archive.mLoadingDialog);
                archive.loadProductListData();
                break;
            case R.id.xiaoliang:
                archive.changeState(1);
                archive.pageNum = 1;
                archive.sortType = "dateDesc";
                archive.updateProductListUrl();
                DialogUtil.showDialog(archive.mLoadingDialog);
                archive.loadProductListData();
                break;
            case R.id.jiage:
                archive.changeState(2);
                // Price sort flips on each tap. When priceSort is true it sends priceAsc and the
                // label changes, otherwise priceDesc. The flag is inverted afterwards.
                if (archive.priceSort) {
                    ((TextView) archive.findViewById(R.id.jiage)).setText("\u4ef7\u683c\u2191");
                    archive.sortType = "priceAsc";
                    archive.priceSort = !archive.priceSort;
                } else {
                    ((TextView) archive.findViewById(R.id.jiage)).setText("\u4ef7\u683c\u2193");
                    archive.sortType = "priceDesc";
                    archive.priceSort = !archive.priceSort;
                }
                archive.pageNum = 1;
                archive.updateProductListUrl();
                DialogUtil.showDialog(archive.mLoadingDialog);
                archive.loadProductListData();
                break;
        }
    }
}
