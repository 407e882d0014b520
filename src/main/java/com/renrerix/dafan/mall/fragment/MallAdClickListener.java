package com.renrerix.dafan.mall.fragment;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.util.DialogUtil;

/**
 * Opens a goods list, a goods detail or a web page, depending on the target type stored in the
 * clicked view's tag.
 */
class MallAdClickListener implements View.OnClickListener {
    final MallMainFragment fragment;

    MallAdClickListener(MallMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // tag holds {target type, target value}
        String[] obj = (String[]) v.getTag(R.integer.view_tag_key);

        // A tag that is missing or has fewer than two entries is ignored.
        if (null == obj || obj.length < 2) {
            return;
        }

        final Intent intent = new Intent();
        // obj[0] must parse as an integer, or Integer.valueOf throws NumberFormatException. Type 0
        // opens the goods list with product type MALL_PRODUCT_ALL, type 1 opens detail, type 2 opens the URL.
        // Any other type does nothing.
        switch (Integer.valueOf(obj[0])) {
            case 0:
                intent.setClass(fragment.getActivity(), MallGoodsListActivity.class);
                intent.putExtra("mall_product_type", MallGoodsListActivity.MALL_PRODUCT_ALL);
                intent.putExtra("MallGoodsListActivity", obj[1]);
                DialogUtil.startIntent(fragment.getActivity(), intent);

                break;
            case 1:
                intent.setClass(fragment.getActivity(), MallGoodsDetailActivity.class);
                intent.putExtra("MallGoodsDetailActivity", obj[1]);
                DialogUtil.startIntent(fragment.getActivity(), intent);
                break;
            case 2:
                intent.setClass(fragment.getActivity(), WebBrowseActivity.class);
                intent.putExtra("WebBrowseActivity.url", obj[1]);
                DialogUtil.startIntent(fragment.getActivity(), intent);
                break;
        }
    }
}
