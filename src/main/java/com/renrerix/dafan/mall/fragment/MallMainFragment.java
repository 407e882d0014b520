/*
 * Shows the mall home screen: a stack of ad plates above a paged grid of products, all inside a
 * pull-to-refresh scroll view. onCreate measures the screen, builds the grid adapter, shows the
 * loading dialog and fires two GET requests that share the tag TAG. onCreateView then binds the
 * views and listeners that the response handlers later use. The product handler fills
 * mMallProductList page by page with pageNum and totalPages, while the ad handler rebuilds
 * mAdLayout from scratch on each response. Pull-down resets to page 1 and reloads both, pull-up
 * asks for the next page until totalPages is passed, and onDestroy cancels every request tagged
 * TAG.
 */
package com.renrerix.dafan.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.adapter.AdRecyclingPager;
import com.renrerix.dafan.mall.adapter.MallGoodsGridAdapter;
import com.renrerix.dafan.mall.bean.Ad;
import com.renrerix.dafan.mall.ui.MallGoodsCartActivity;
import com.renrerix.dafan.mall.ui.MallSearchActivity;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.FullyGridView;
import com.renrerix.dafan.view.autoscroll.AutoScrollViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the title bar buttons and its own pull-to-refresh
 * listener; the other listeners are small classes that are each handed this fragment.
 */
public class MallMainFragment extends Fragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2 {

    /**
     * Used both as the log tag and as the Volley request tag, so a single cancelAll(TAG) in
     * onDestroy reaches the ad request and the product request.
     */
    static final String TAG = MallMainFragment.class.getSimpleName();

	/**
	 * The product list handed to the grid adapter in onCreate; the handler clears or extends it
	 * and then calls notifyDataSetChanged.
	 */
	ArrayList<Product> mMallProductList = new ArrayList<>();
	private MallGoodsGridAdapter mMallGoodsLikeAdapter;

	// 数据加载
	private int totalPages;
	/**
	 * pageNum is the page the next product request asks for, starting at 1; totalPages above it
	 * stays 0 until a response supplies a page count.
	 */
	private int pageNum = 1;

	/**
	 * dialog
	 */
	LoadingDialog mLoadingDialog;

	/**
	 * layout
	 */
	private FullyGridView mGuessLikeGridView;
	private ImageView mShopMallMessage;
	private RadioGroup mMallGoodsListSort;
	PullToRefreshScrollView mPullToRefreshScrollView;
	/**
	 * Container for the ad plates; adapteAdDataToView empties and refills it on every ad response.
	 */
	private LinearLayout mAdLayout;

	/**
	 * 屏幕自适应
	 */
	private int screenWidth;

    public static MallMainFragment newInstance() {
        return new MallMainFragment();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Runs after onCreate, so the adapter already exists here, but the two requests started there
     * may still be in flight.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_shopping_mall, container, false);
		initView(fragmentView);
		
		/**
		 * 设置adapter
		 */
		mGuessLikeGridView.setAdapter(mMallGoodsLikeAdapter);
		
		/**
		 * click listener
		 */
		mShopMallMessage.setOnClickListener(new MallMainMessageClickListener(this));
		
		
		// The sort group is wired only when the inflated layout contains it, since findViewById
		// returns null otherwise.
		if (mMallGoodsListSort != null) {
			mMallGoodsListSort.setOnCheckedChangeListener(new MallMainCheckedChangeListener(this));
		}
		
		mGuessLikeGridView.setOnItemClickListener(new MallMainProductClickListener(this));
		
		/**
		 * 下拉刷新
		 */
		mPullToRefreshScrollView.setOnRefreshListener(this);

		/**
		 * 顶部样式
		 */
		fragmentView.findViewById(R.id.title_bar_back).setOnClickListener(this);
		// The search field only opens the search screen through onClick; it is not typed into
		// here.
		fragmentView.findViewById(R.id.search_edit).setOnClickListener(this);
		fragmentView.findViewById(R.id.mall_cart).setOnClickListener(this);
		
        return fragmentView;
    }

	/**
	 * Must run before any response handler touches mPullToRefreshScrollView or mAdLayout, because
	 * those handlers use these fields directly.
	 */
	private void initView(View rootView) {
		mGuessLikeGridView = (FullyGridView) rootView.findViewById(R.id.guess_love_gridview);
		mShopMallMessage = (ImageView) rootView.findViewById(R.id.shopmall_message);
		mPullToRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh_scrollview);
		mMallGoodsListSort = (RadioGroup) rootView.findViewById(R.id.mall_goods_list_sort);
		mAdLayout = (LinearLayout) rootView.findViewById(R.id.mall_ad_layout);
	}

	/**
	 * 设置广告
	 * @param modelPlateList
	 */
	private void adapteAdDataToView(ArrayList<Ad> modelPlateList) {
		// Turns each plate into views by its code, A through H, appends them to mAdLayout in list
		// order and ignores any other code. Plate heights are fractions of 750 of the screen
		// width. Each tappable image carries a tag of {type, value} from its entry under
		// R.integer.view_tag_key, and they all share one MallAdClickListener.
		Logger.debug(TAG, modelPlateList.size() + "条广告");
		RelativeLayout mAd_A;// 轮播广告
		LinearLayout mAd_B, mAd_C, mAd_E, mAd_FH;
		LinearLayout mAd_D;
		ImageView mAd_H;
		
		/**
		 * 广告点击输入
		 */
		MallAdClickListener mallAdClickListener = new MallAdClickListener(this);
		
		// Clearing first means a pull-down reload replaces the plates instead of stacking a second
		// copy under the old ones.
		mAdLayout.removeAllViews();
		for (int i = 0; i < modelPlateList.size(); i++) {
			if ("A".equals(modelPlateList.get(i).getCode())) {
				// A型广告 轮播
				mAd_A = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_a, null);
				AutoScrollViewPager autoViewPager = (AutoScrollViewPager) mAd_A.findViewById(R.id.mall_home_autoScrollViewPager);
				// Keeping as many offscreen pages as there are images holds every slide in memory,
				// so the pager does not rebuild pages as it rotates.
				autoViewPager.startAutoScroll();// 自动滚动
				autoViewPager.setOffscreenPageLimit(modelPlateList.get(i).getModelPlateShopIndexDetails().size());//设置预加载页面的个数
				// 设置大小为屏幕的宽度
				mAd_A.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, screenWidth*330/750));
				// With a 1080 px wide screen, 1080*330/750 = 356400/750, which truncates to 475 px
				// for both the plate and the pager.
				autoViewPager.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth*330/750));

				// Collects only the image path of each entry, in order; taps on slides go through
				// the listener below, not through this list.
				ArrayList<String> items = new ArrayList<String>();
				for (int j = 0; j < modelPlateList.get(i).getModelPlateShopIndexDetails().size(); j++) {
					items.add(modelPlateList.get(i).getModelPlateShopIndexDetails().get(j).getImage());
				}

				// 创建ViewPager适配器
				AdRecyclingPager recyclingPagerAdapter = new AdRecyclingPager(getActivity(), items);
				autoViewPager.setAdapter(recyclingPagerAdapter);

				// The listener gets the whole plate list and index i so a tapped slide can be
				// resolved back to its entry.
				recyclingPagerAdapter.setOnItemClickListener(new MallMainAdItemClickListener(this, modelPlateList, i ));

				LinearLayout circleIndicator = (LinearLayout) mAd_A.findViewById(R.id.circle_indicator);// 指示器
				// One dot per image, so dot k matches image k.
				for (int j = 0; j < modelPlateList.get(i).getModelPlateShopIndexDetails().size(); j++) {
					ImageView imageView = new ImageView(getActivity());
					// 载入指示器选择器
					imageView.setImageResource(R.drawable.sel_dot_image);
					imageView.setPadding(10, 10, 10, 10);
					circleIndicator.addView(imageView);
				}
				// The starting dot is the page the pager shows. An A plate with no images has no
				// dot to select.
				if (!items.isEmpty()) {
					// The modulo maps the pager position to a dot, so position 7 with 3 images
					// selects dot 1.
					circleIndicator.getChildAt(autoViewPager.getCurrentItem() % items.size()).setSelected(true);// 设置初始状态
				}

				// 页面切换监听
				autoViewPager.setOnPageChangeListener(new MallMainFragmentPageListener(this, items, circleIndicator));
				mAdLayout.addView(mAd_A);

			} else if ("B".equals(modelPlateList.get(i).getCode())) {
				// B型广告 一大图 二小图
				if (modelPlateList.get(i).getModelPlateShopIndexDetails().size() < 3) {
					// A short B plate is skipped, and the plates after it are still added.
					continue;
				}
				// Only reached with at least three entries, so the reads of entries 0 to 2 below
				// are in range.
				mAd_B = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_b, null);
				// 设置大小为屏幕的宽度
				mAd_B.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, screenWidth*400/750));

				ImageView mAd_B_one = (ImageView) mAd_B.findViewById(R.id.ad_b_one);
				ImageView mAd_B_two = (ImageView) mAd_B.findViewById(R.id.ad_b_two);
				ImageView mAd_B_three = (ImageView) mAd_B.findViewById(R.id.ad_b_three);
				
				mAd_B_one.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getValue()});
				mAd_B_two.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getValue()});
				mAd_B_three.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getValue()});
				
				mAd_B_one.setOnClickListener(mallAdClickListener);
				mAd_B_two.setOnClickListener(mallAdClickListener);
				mAd_B_three.setOnClickListener(mallAdClickListener);
				
				/**
				 * 计算宽高
				 */
				mAd_B_one.setMinimumWidth(screenWidth/2);
				// For a 1080 px screen the big image gets 540 wide by 540*400/350 = 617 px, and
				// each small one 540*200/375 = 288 px.
				mAd_B_one.setMinimumHeight(screenWidth/2*400/350);
				mAd_B_two.setMinimumWidth(screenWidth/2);
				mAd_B_two.setMinimumHeight(screenWidth/2*200/375);
				mAd_B_three.setMinimumWidth(screenWidth / 2);
				mAd_B_three.setMinimumHeight(screenWidth/2*200/375);
				
				// Entry image paths are appended to a fixed host prefix, and white fills the view
				// while loading and on failure.
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_B_one);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_B_two);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_B_three);
				
				mAdLayout.addView(mAd_B);
			} else if ("C".equals(modelPlateList.get(i).getCode())) {
				// C型广告
				mAd_C = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_c, null);
				// 设置大小为屏幕的宽度
				mAd_C.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						screenWidth*400/750));

				// The views are looked up before the size check, so a skipped C plate has been
				// inflated but is never added.
				ImageView mAd_C_one = (ImageView) mAd_C.findViewById(R.id.ad_c_one);
				ImageView mAd_C_two = (ImageView) mAd_C.findViewById(R.id.ad_c_two);
				ImageView mAd_C_three = (ImageView) mAd_C.findViewById(R.id.ad_c_three);
				
				// Entries 0 to 2 are read, so a C plate with fewer than three entries is skipped.
				if (modelPlateList.get(i).getModelPlateShopIndexDetails().size() < 3) {
					continue;
				}
				mAd_C_one.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getValue()});
				mAd_C_two.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getValue()});
				mAd_C_three.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getValue()});
				
				mAd_C_one.setOnClickListener(mallAdClickListener);
				mAd_C_two.setOnClickListener(mallAdClickListener);
				mAd_C_three.setOnClickListener(mallAdClickListener);
				
				// For a 1080 px screen the first and third images get 1080*200/750 = 288 px of
				// height and the middle one 576 px.
				mAd_C_one.setMinimumWidth(screenWidth / 2);
				mAd_C_one.setMinimumHeight(screenWidth*200/750);
				mAd_C_two.setMinimumWidth(screenWidth / 2);
				mAd_C_two.setMinimumHeight(screenWidth*400/750);
				mAd_C_three.setMinimumWidth(screenWidth / 2);
				mAd_C_three.setMinimumHeight(screenWidth*200/750);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_C_one);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_C_two);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_C_three);
				
				mAdLayout.addView(mAd_C);
			} else if ("D".equals(modelPlateList.get(i).getCode())) {
				// D型广告
				mAd_D = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_d, null);
				// The number of images comes from the children in item_ad_d, not from the data.
				// Only as many children are filled as the plate has entries.
				for (int j = 0; j < mAd_D.getChildCount() && j < modelPlateList.get(i).getModelPlateShopIndexDetails().size(); j++) {
					// This plate uses the launcher icon on failure and sets no placeholder, unlike
					// the B, C and E plates.
					Glide.with(getActivity())
							.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(j).getImage())
							.error(R.drawable.ic_launcher) 
							.into((ImageView) mAd_D.getChildAt(j));
					
					// Tag and listener are set on the same child that receives the image, so a tap
					// reports entry j.
					String[] tag = {modelPlateList.get(i).getModelPlateShopIndexDetails().get(j).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(j).getValue()};
					mAd_D.getChildAt(j).setTag(R.integer.view_tag_key, tag);
					mAd_D.getChildAt(j).setOnClickListener(mallAdClickListener);
				}
				mAdLayout.addView(mAd_D);
			} else if ("E".equals(modelPlateList.get(i).getCode())) {
				// E型广告
				mAd_E = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_e, null);
				// 设置大小为屏幕的宽度
				mAd_E.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						screenWidth*400/750));

				// The E plate reads entries 0 to 3 into four fixed image views.
				ImageView mAd_E_one = (ImageView) mAd_E.findViewById(R.id.ad_e_one);
				ImageView mAd_E_two = (ImageView) mAd_E.findViewById(R.id.ad_e_two);
				ImageView mAd_E_three = (ImageView) mAd_E.findViewById(R.id.ad_e_three);
				ImageView mAd_E_four = (ImageView) mAd_E.findViewById(R.id.ad_e_four);
				
				mAd_E_one.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getValue()});
				mAd_E_two.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getValue()});
				mAd_E_three.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getValue()});
				mAd_E_four.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getValue()});

				mAd_E_one.setOnClickListener(mallAdClickListener);
				mAd_E_two.setOnClickListener(mallAdClickListener);
				mAd_E_three.setOnClickListener(mallAdClickListener);
				mAd_E_four.setOnClickListener(mallAdClickListener);
				
				// Explicit layout params fix each image size, which at 1080 px gives 432x576,
				// 648x230 and twice 324x345.
				mAd_E_one.setLayoutParams(new LinearLayout.LayoutParams(
						screenWidth*300/750, screenWidth*400/750));
				mAd_E_two.setLayoutParams(new LinearLayout.LayoutParams(
						screenWidth*450/750, screenWidth*160/750));
				mAd_E_three.setLayoutParams(new LinearLayout.LayoutParams(
						screenWidth*225/750, screenWidth*240/750));
				mAd_E_four.setLayoutParams(new LinearLayout.LayoutParams(
						screenWidth*225/750, screenWidth*240/750));

				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_E_one);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_E_two);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_E_three);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getImage())
						.placeholder(R.color.white)
						.error(R.color.white)
						.into(mAd_E_four);
				
				mAdLayout.addView(mAd_E);
			} else if ("F".equals(modelPlateList.get(i).getCode())
					|| "G".equals(modelPlateList.get(i).getCode())) {
				// F、G型广告 四图
				if (modelPlateList.get(i).getModelPlateShopIndexDetails().size() < 4) {
					// An F or G plate with fewer than four entries is skipped, and later plates
					// still render.
					continue;
				}
				// F and G plates share one layout with four images, filled in entry order.
				mAd_FH = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_fh, null);

				ImageView mAd_fh_one = (ImageView) mAd_FH.findViewById(R.id.ad_fh_one);
				ImageView mAd_fh_two = (ImageView) mAd_FH.findViewById(R.id.ad_fh_two);
				ImageView mAd_fh_three = (ImageView) mAd_FH.findViewById(R.id.ad_fh_three);
				ImageView mAd_fh_four = (ImageView) mAd_FH.findViewById(R.id.ad_fh_four);
				
				mAd_fh_one.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getValue()});
				mAd_fh_one.setOnClickListener(mallAdClickListener);
				
				mAd_fh_two.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getValue()});
				mAd_fh_two.setOnClickListener(mallAdClickListener);
				
				mAd_fh_three.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getValue()});
				mAd_fh_three.setOnClickListener(mallAdClickListener);
				
				mAd_fh_four.setTag(R.integer.view_tag_key, new String[]{modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getType(), modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getValue()});
				mAd_fh_four.setOnClickListener(mallAdClickListener);

				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getImage())
						.error(R.drawable.ic_launcher) 
						.into(mAd_fh_one);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(1).getImage())
						.error(R.drawable.ic_launcher) 
						.into(mAd_fh_two);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(2).getImage())
						.error(R.drawable.ic_launcher) 
						.into(mAd_fh_three);
				
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(3).getImage())
						.error(R.drawable.ic_launcher) 
						.into(mAd_fh_four);
				
				mAdLayout.addView(mAd_FH);
			} else if ("H".equals(modelPlateList.get(i).getCode())) {
				// H型广告
				if (modelPlateList.get(i).getModelPlateShopIndexDetails().isEmpty()) {
					// An H plate with no entries is likewise skipped.
					continue;
				}
				// The H plate is a single image view built in code instead of inflated from a
				// layout.
				mAd_H = new ImageView(getActivity());
				// 设置大小为屏幕的宽度
				mAd_H.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						screenWidth*180/750));

				// FIT_XY stretches the banner to the full width and the 180/750 height without
				// keeping its aspect ratio, so 1080 px wide gives 259 px high.
				mAd_H.setScaleType(ImageView.ScaleType.FIT_XY);
				// The top padding separates this banner from the plate above it.
				mAd_H.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_middle), 0, 0);
				//tag
				String[] tag = {modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getType(), 
						modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getValue()};
				mAd_H.setTag(R.integer.view_tag_key, tag);
				mAd_H.setOnClickListener(mallAdClickListener);
				
				// No placeholder or error drawable is set, so the view stays empty until the image
				// arrives or if it fails.
				Glide.with(getActivity())
						.load("http://203.0.113.10:3080" + modelPlateList.get(i).getModelPlateShopIndexDetails().get(0).getImage())
						.into(mAd_H);
				
				mAdLayout.addView(mAd_H);
			}
		}
	}

	/**
	 * 加载商城的广告
	 */
	final void loadMallAdData() {
		// The ad request is tagged with TAG, the same as the product request.
		CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.GET, "http://203.0.113.10:3080/shop-web/service/shopIndex/index",
				new MallAdResponseListener(this), new MallAdErrorListener(this));
		// Sharing TAG lets onDestroy cancel this request along with the product request.
		cookieJsonRequest.setTag(TAG);
		/**
		 * add request
		 */
		RequestManager2.getInstance(getActivity()).addRequest(cookieJsonRequest);
	}
	
	/**
	 * 加载商城猜你喜欢
	 */
	private CookieJsonRequest mProductListRequest;
	
	final void loadLikeProductList() {
		// The URL is built from the current pageNum, so callers set pageNum before calling; the
		// request is kept in a field that onDestroy checks.
		mProductListRequest  = new CookieJsonRequest(Request.Method.GET, UrlConfig.getMallMainProductUrl(pageNum),
				new MallMainLikeResponseListener(this), new MallMainErrorListener(this));
		mProductListRequest.setTag(TAG);
		/**
		 * add request
		 */
		RequestManager2.getInstance(getActivity()).addRequest(mProductListRequest);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/**
		 * 屏幕自适应
		 */
		screenWidth = ScreenUtil.getScreenWidth(getActivity());
		
		// The dialog and adapter are created before the requests so the handlers always find them.
		mLoadingDialog = new LoadingDialog(getActivity());
		mMallGoodsLikeAdapter = new MallGoodsGridAdapter(getActivity(), mMallProductList);
		
		/**
		 * 检索
		 */
		DialogUtil.showDialog(mLoadingDialog);
		// The requests start before onCreateView has bound the views that their handlers use.
		loadLikeProductList();
		loadMallAdData();
	}

	/**
	 * 处理猜你喜欢请求数据
	 * @param response
	 */
	final void handleLikeProductData(JSONObject response) {
		// A null response changes nothing, so the dialog and the refresh indicator stay as they
		// are.
		if (response == null) {
			return;
		}
		String status = response.optString("status");
		// When logged out, a login is started and the callback listener is set; the dialog stays
		// up and the refresh indicator keeps spinning in this branch.
		if ("un_login".equals(status)) {
			/**
			 * 未登录时重新登录
			 */
			LoginManager loginManager = LoginManager.getInstance(getActivity());
			loginManager.login();
			loginManager.setCallback(new MallMainLikeLoginListener(this));
		} else {
			// Any status other than un_login ends the loading state, even when the status is not
			// success and the list is left unchanged.
			DialogUtil.dismissDialog(mLoadingDialog);
			mPullToRefreshScrollView.onRefreshComplete();
			if ("success".equals(status)) {
				JSONObject jo = response.optJSONObject("content");
				if (jo != null) {
					JSONObject page = jo.optJSONObject("page");
					if (page != null) {
						// The page count arrives as a string and is parsed only when non-empty, so
						// a missing value keeps the previous totalPages; a non-numeric value makes
						// Integer.valueOf throw NumberFormatException.
						if (!TextUtils.isEmpty(page.optString("totalPages"))) {
							totalPages = Integer.valueOf(page.optString("totalPages"));
                        }
						JSONArray contentArray = page.optJSONArray("content");
						if (contentArray != null) {
							Gson gson = new Gson();
							// The type token gives Gson the generic list type, which a plain class
							// literal cannot carry.
							Type type = new MallProductTypeToken(this).getType();
							ArrayList<Product> productList = gson.fromJson(contentArray.toString(), type);
							// Page 1 replaces the list while later pages append, so pull-down
							// shows fresh data and pull-up extends it.
							if (1 == pageNum) {
								mMallProductList.clear();
							}
							mMallProductList.addAll(productList);
							mMallGoodsLikeAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 处理广告数据
	 * @param response
	 */
	final void handleMallAdResponse(JSONObject response) {
		// Ad responses never dismiss the loading dialog or end the refresh; only the product
		// handler does that.
		if (response == null) {
			return;
		}
		String status = response.optString("status");
		// Sets off a login exactly as the product handler does, but with the ad login listener.
		if ("un_login".equals(status)) {
			/**
			 * 未登录时重新登录
			 */
			LoginManager loginManager = LoginManager.getInstance(getActivity());
			loginManager.login();
			loginManager.setCallback(new MallMainAdLoginListener(this));
		}
		// The ads are not paged: each successful response replaces every plate through
		// adapteAdDataToView.
		if ("success".equals(status)) {
			JSONArray ja = response.optJSONArray("content");
			if (ja != null) {
				Gson gson = new Gson();
				Type type = new AdListType(this).getType();
				ArrayList<Ad> modelPlateList = gson.fromJson(ja.toString(), type);
				adapteAdDataToView(modelPlateList);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		// One Intent serves both navigation cases, and only its target class differs.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.title_bar_back://toolbar左侧 返回键
			// The back button closes the whole host activity, not just this fragment.
			getActivity().finish();
			break;
		case R.id.search_edit:
			intent.setClass(getActivity(), MallSearchActivity.class);
			DialogUtil.startIntent(getActivity(), intent);
			break;
		case R.id.mall_cart://购物车
			intent.setClass(getActivity(), MallGoodsCartActivity.class);
			DialogUtil.startIntent(getActivity(), intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

        if (mProductListRequest != null) {
            // Cancels every request tagged TAG, the ad request included, although the guard checks
            // only the product request field.
            RequestManager2.getRequestQueue(getActivity()).cancelAll(TAG);
        }

		// Dismisses the dialog in case a response never came back to do it.
		DialogUtil.dismissDialog(mLoadingDialog);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Going back to page 1 makes the next product response clear the list, and the ads are
		// reloaded and rebuilt as well.
		pageNum = 1;
		loadLikeProductList();
		loadMallAdData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page number goes up before the check, so with totalPages 3 and pageNum 3 it becomes
		// 4 and no request is sent. Before any response totalPages is 0, so the first pull-up
		// already shows the tip.
		pageNum ++;
		// The indicator is closed here because no response will arrive to close it.
		if (pageNum > totalPages) {
			ToastUtil.showToast(getActivity(), R.string.pull_up_To_tip);
			refreshView.onRefreshComplete();
			return;
		}
		loadLikeProductList();
	}
}
