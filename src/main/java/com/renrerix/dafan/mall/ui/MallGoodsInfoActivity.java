/*
 * Hosts a product's detail, parameter and review pages in a pager that is switched by a row of
 * radio buttons rather than by swiping. The intent supplies the product id, which is passed to all
 * three fragments, and the index of the page to open first. That index picks both the pager page
 * and the radio button to check. GoodsInfoTabCheckListener handles tab changes and
 * GoodsInfoBackListener handles the back button.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.topic.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 商品详情页面<br>
 * 1,需要传入商品的productId<br>
 * 2,需要传入跳转到哪个界面
 */
public class MallGoodsInfoActivity extends BaseActivity {

    /**
     * Index of the first page to show: 0 for details, 1 for parameters, 2 for reviews, matching
     * both the fragment order and the radio buttons' child order.
     */
    public static final String SELECT_POSITION = "select_position";
    public static final String PRODUCT_ID = "product_id";

    /**
     * 产品详情的
     */
    NoScrollViewPager mNoScrollViewPager;
    /**
     * 用了存放产品详情页的几个Fragment的头结点
     */
    private RadioGroup mMallGoodsInfoNavigation;

    private ImageButton mTitleBarBackButton;

    private MainPagerAdapter mProductInfoAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    private int mSelectedPosition;

    /**
     * 产品的id
     */
    private String mProductId;


    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        // The views found here are used by onCreate after setContentView.
        removeTitleBar();
        setStatusBarResource(R.color.window_bg);
        mMallGoodsInfoNavigation = (RadioGroup) findViewById(R.id.mall_goods_info_navigation);
        mNoScrollViewPager = (NoScrollViewPager) findViewById(R.id.noScrollViewPager);
        mTitleBarBackButton = (ImageButton) findViewById(R.id.title_bar_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_info);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to the first page; a value outside 0 to 2 leaves no radio button to check.
            mSelectedPosition = intent.getIntExtra(SELECT_POSITION, 0);
            // A missing product id leaves null here, and null is still passed to the fragments.
            mProductId = intent.getStringExtra(PRODUCT_ID);
        }
        // This order fixes which page each SELECT_POSITION value refers to.
        mFragments.add(MallGoodsDetailsFragment.newInstance(mProductId));
        mFragments.add(MallGoodsParamsFragment.newInstance(mProductId));
        mFragments.add(MallGoodsCommentFragment.newInstance(mProductId));
        mProductInfoAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                mFragments);
        mNoScrollViewPager.setAdapter(mProductInfoAdapter);
        mNoScrollViewPager.setCurrentItem(mSelectedPosition);
        // A limit of 3 covers all three pages, so every fragment is kept alive and each loads its
        // data when it is created.
        mNoScrollViewPager.setOffscreenPageLimit(3);

        // The starting tab is checked before the listener is attached, so this first check does
        // not go through GoodsInfoTabCheckListener.
        RadioButton defaultShowCb = (RadioButton) mMallGoodsInfoNavigation.getChildAt(mSelectedPosition);
        defaultShowCb.setChecked(true);
        mMallGoodsInfoNavigation.setOnCheckedChangeListener(new GoodsInfoTabCheckListener(this));

        mTitleBarBackButton.setOnClickListener(new GoodsInfoBackListener(this));

    }

}
