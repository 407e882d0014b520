/*
 * Shows one product, fetched by the id passed in the intent, and lets the user pick a SKU and add
 * it to the cart or buy it. onCreate wires views and listeners and then sends the detail request;
 * the package-private fields and methods are shared with the separate listener classes built here.
 * A chosen style and size are matched by queryAvailableStock to one SKU, mPostProduct, which
 * postProductCartRequest sends. An un_login answer starts a login and registers a login listener,
 * and every request is tagged TAG so onDestroy can cancel it.
 */
package com.renrerix.dafan.mall.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.bean.mall.ProductDetail;
import com.renrerix.dafan.bean.mall.ProductReview;
import com.renrerix.dafan.bean.mall.SaleAttributeValues;
import com.renrerix.dafan.bean.mall.SaleAttributes;
import com.renrerix.dafan.bean.mall.order.ImageEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.mall.adapter.MallGoodsCommentAdapter;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.FullyListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 商品详情: banner, price and stock, the style and size choice that picks the SKU, quantity, add to
 * cart or buy now, favourite, the "guess you like" strip, a comments preview and the links to the
 * shop, the graphic details, the parameters and all comments.
 */
public class MallGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the "MallGoodsDetailActivity" extra; it goes into both the detail URL and the
	 * favourite URL.
	 */
	String mProductId;
	/**
	 * queryAvailableStock treats null as no SKUs to match, and adapteDataToView reads its review
	 * count and favourite flag, so it must hold the loaded detail before that call.
	 */
	ProductDetail mProductDetail;
	/** The SKU that the chosen style and size pick; null until both match one. */
	Product mPostProduct;
	/**
	 * Quantity chosen in the params dialog; it starts at 1 and is sent as the cart item's
	 * quantity.
	 */
	int mProductNum = 1;
	/**
	 * Stock of the matched SKU, or 0 when the chosen style and size match none.
	 */
	int mAvailableStockCount;
	/**
	 * setProductParams uses index 0 as style and index 1 as size, and does nothing when there are
	 * fewer than two.
	 */
	ArrayList<SaleAttributes> mSaleAttributesesList = new ArrayList<SaleAttributes>();
	/**
	 * Compared by queryAvailableStock with the SKUs' attribute value ids.
	 */
	String mStyleId = "";
	/**
	 * Compared the same way as mStyleId, in either position of a SKU's two values.
	 */
	String mSizeId = "";
	TextView mProductCountView;
	LoadingDialog mLoadingDialog;
	LinearLayout mCirclePageIndicator;
	ArrayList<ProductReview> mReviewEntities = new ArrayList<ProductReview>();
	MallGoodsCommentAdapter mMallGoodsCommentAdapter;
	ArrayList<Product> mGuessLikeList = new ArrayList<Product>();
	Dialog mGoodsParamsDialog;
	/**
	 * Screen x and y of the shop view, filled by getLocationOnScreen in adapteDataToView.
	 */
	int[] mEnterStoreViewLocation = new int[2];
	/**
	 * Layer that receives the dots of the add-to-cart animation.
	 */
	ViewGroup mAnimationViewGroup;
	/** Running cart animations. */
	int number;
	boolean isClean;
	/**
	 * True when the params dialog was opened from buy now, false when opened from the choose row
	 * or add to cart.
	 */
	boolean isImmediatelyBuy;

	private ViewPager mBannerViewPager;
	private TextView mNameView;
	private TextView mPriceView;
	private TextView mStockView;
	private TextView mSalesView;
	private TextView mCommentCountView;
	private TextView mEnterShopView;
	private CheckBox mCollectView;
	private MallGoodsDetailGuessLikeAdapter mGuessLikeAdapter;
	private RadioGroup mStyleGroup;
	private RadioGroup mSizeGroup;
	private TextView mDialogStockView;
	private TextView mDialogNameView;
	private TextView mDialogPriceView;
	private ImageView mDialogIconView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProductId = getIntent().getStringExtra("MallGoodsDetailActivity");
		mLoadingDialog = new LoadingDialog(this);
		// The params dialog has its own content view, so it can be built before this activity's
		// layout is set.
		initGoodsParamsDialog();
		setContentView(R.layout.activity_mall_goods_detail);
		mMallGoodsCommentAdapter = new MallGoodsCommentAdapter(this, mReviewEntities);
		((FullyListView) findViewById(R.id.mall_goods_detail_comment_list)).setAdapter(mMallGoodsCommentAdapter);
		RecyclerView guessLikeView = (RecyclerView) findViewById(R.id.mall_goods_detail_guess_like);
		// Guess-you-like products scroll horizontally in a single row.
		guessLikeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mGuessLikeAdapter = new MallGoodsDetailGuessLikeAdapter(this, mGuessLikeList);
		mGuessLikeAdapter.setOnItemClickListener(new GuessLikeItemClickListener(this));
		guessLikeView.setAdapter(mGuessLikeAdapter);
		// One listener object serves the shop link, the graphic details, the parameters and the
		// more-comments views.
		GoodsDetailNavigationListener navigationListener = new GoodsDetailNavigationListener(this);
		mEnterShopView.setOnClickListener(navigationListener);
		findViewById(R.id.mall_product_details_graphic_details).setOnClickListener(navigationListener);
		findViewById(R.id.mall_product_details_product_parameter).setOnClickListener(navigationListener);
		findViewById(R.id.mall_product_details_more_comment).setOnClickListener(navigationListener);
		// The choose row and the add-to-cart button both reach onClick's default branch.
		findViewById(R.id.mall_goods_detail_choose).setOnClickListener(this);
		findViewById(R.id.mall_goods_detail_add_cart).setOnClickListener(this);
		findViewById(R.id.mall_goods_detail_buy_now).setOnClickListener(this);
		mCollectView.setOnClickListener(this);
		// The loading dialog is shown before the first request goes out.
		DialogUtil.showDialog(mLoadingDialog);
		loadProductDetailData();
	}

	@Override
	protected void initView() {
		setTitleBarHeading("商品详情");
		mBannerViewPager = (ViewPager) findViewById(R.id.mall_goods_detail_banner);
		mCirclePageIndicator = (LinearLayout) findViewById(R.id.mall_goods_detail_indicator);
		mNameView = (TextView) findViewById(R.id.mall_goods_detail_name);
		mPriceView = (TextView) findViewById(R.id.mall_goods_detail_price);
		mStockView = (TextView) findViewById(R.id.mall_goods_detail_stock);
		mSalesView = (TextView) findViewById(R.id.mall_goods_detail_sales);
		mCommentCountView = (TextView) findViewById(R.id.mall_product_details_more_comment);
		mEnterShopView = (TextView) findViewById(R.id.mall_enter_shop);
		mCollectView = (CheckBox) findViewById(R.id.mall_goods_detail_collect);
		mAnimationViewGroup = (ViewGroup) findViewById(R.id.mall_goods_detail_animation_layer);
	}

	/** The style and size sheet; its confirm button adds to the cart or buys, as isImmediatelyBuy says. */
	private void initGoodsParamsDialog() {
		mGoodsParamsDialog = new Dialog(this);
		mGoodsParamsDialog.setContentView(R.layout.view_mall_goods_params);
		// The style and size views are looked up in the dialog's window, not in the activity
		// layout.
		mStyleGroup = (RadioGroup) mGoodsParamsDialog.findViewById(R.id.mall_goods_style_list);
		mSizeGroup = (RadioGroup) mGoodsParamsDialog.findViewById(R.id.mall_goods_size_list);
		mProductCountView = (TextView) mGoodsParamsDialog.findViewById(R.id.product_num);
		mDialogStockView = (TextView) mGoodsParamsDialog.findViewById(R.id.mall_product_stockcount);
		mDialogNameView = (TextView) mGoodsParamsDialog.findViewById(R.id.mall_goods_name);
		mDialogPriceView = (TextView) mGoodsParamsDialog.findViewById(R.id.mall_goods_price);
		mDialogIconView = (ImageView) mGoodsParamsDialog.findViewById(R.id.mall_goods_icon);
		// The count starts by showing mProductNum, which is 1.
		mProductCountView.setText(mProductNum + "");
		// The plus, minus and confirm buttons each get a listener bound to this activity.
		mGoodsParamsDialog.findViewById(R.id.add_product).setOnClickListener(new ProductNumIncreaseListener(this));
		mGoodsParamsDialog.findViewById(R.id.reduce_product).setOnClickListener(new ProductNumDecreaseListener(this));
		mGoodsParamsDialog.findViewById(R.id.add_product_cart_ensure).setOnClickListener(new GoodsBuyClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_goods_detail_collect:
			// The box shows the stored state; only the server's answer changes it.
			mCollectView.setChecked(!mCollectView.isChecked());
			DialogUtil.showDialog(mLoadingDialog);
			// The answer, handled in handleColloectReaponse, decides the box's final state.
			collectProductRequest();
			break;
		case R.id.mall_goods_detail_buy_now:
			// Buy now marks the purchase as immediate before showing the same params dialog.
			isImmediatelyBuy = true;
			DialogUtil.showDialog(mGoodsParamsDialog);
			break;
		default:
			// Every other view registered with this listener opens the dialog for adding to the
			// cart.
			isImmediatelyBuy = false;
			DialogUtil.showDialog(mGoodsParamsDialog);
			break;
		}
	}

	/**
	 * Member id stored in preferences, or an empty string when none is stored; it is used in each
	 * request URL and in the cart body.
	 */
	private String memberId() {
		return PreferenceUtil.getString(this, "sp_key_member_id", "");
	}

	/**
	 * GET of the product detail for mProductId and the current member; the answer goes to
	 * ProductDetailResponseListener or GoodsDetailErrorListener.
	 */
	final void loadProductDetailData() {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, UrlConfig.getProductDetailUrl(mProductId, memberId()),
				new ProductDetailResponseListener(this), new GoodsDetailErrorListener(this));
		// The TAG lets onDestroy cancel the request if the screen closes first.
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * Picks the SKU whose two sale attribute values are the chosen style and size, in either order,
	 * and shows its stock. Without a match no SKU is chosen and the stock shows 0.
	 */
	final boolean queryAvailableStock() {
		if (mProductDetail != null && mProductDetail.getProductSelect() != null) {
			for (Product product : mProductDetail.getProductSelect()) {
				ArrayList<SaleAttributeValues> values = product.getSaleAttributeValues();
				// Only SKUs with exactly two attribute values are compared; for style s1 and size
				// z2, both [s1, z2] and [z2, s1] match.
				if (values != null && values.size() == 2
						&& ((mStyleId.equals(values.get(0).getId()) && mSizeId.equals(values.get(1).getId()))
						|| (mStyleId.equals(values.get(1).getId()) && mSizeId.equals(values.get(0).getId())))) {
					// The first matching SKU wins and ends the search.
					mPostProduct = product;
					mAvailableStockCount = Integer.valueOf(product.getAvailableStock());
					mDialogStockView.setText("库存：" + mAvailableStockCount);
					// The dialog price switches to this SKU's own price, so 12.5 shows as 12.50
					// after the money symbol.
					mDialogPriceView.setText(getString(R.string.symbol_money)
							+ String.format("%.2f", Float.valueOf(product.getPrice())));
					return true;
				}
			}
		}
		// No match clears the earlier choice, so a SKU from a previous selection is not kept.
		mPostProduct = null;
		mAvailableStockCount = 0;
		mDialogStockView.setText("库存：0");
		return false;
	}

	/**
	 * Posts one cart item; mPostProduct must be non-null, so this belongs after
	 * queryAvailableStock has returned true.
	 */
	final void postProductCartRequest() {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("memberId", memberId());
		// Quantity travels as a string, so 2 becomes "2".
		item.put("quantity", mProductNum + "");
		item.put("productId", mPostProduct.getId());
		items.add(item);
		DialogUtil.showDialog(mLoadingDialog);
		// The body is a JSON array holding one object with memberId, quantity and productId; the
		// answer goes to CartResponseListener or CartErrorListener.
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, UrlConfig.addCartItemUrl(memberId()),
				new Gson().toJson(items), new CartResponseListener(this), new CartErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * Dismisses the loading dialog first. Then "success" shows a toast and starts the dot
	 * animation; "un_login" starts a login and registers ProductCartLoginListener; any other
	 * status shows the add-cart error toast.
	 */
	final void handleCartResponse(JSONObject response) {
		DialogUtil.dismissDialog(mLoadingDialog);
		String status = response.optString("status");
		if ("success".equals(status)) {
			ToastUtil.showToast(this, "已加入购物车");
			startCartAnimation();
		} else if ("un_login".equals(status)) {
			LoginManager loginManager = LoginManager.getInstance(this);
			loginManager.login();
			loginManager.setCallback(new ProductCartLoginListener(this));
		} else {
			ToastUtil.showToast(this, R.string.add_cart_error);
		}
	}

	/** A dot flies from the add button up to the title bar; CartAnimationListener clears it. */
	private void startCartAnimation() {
		// A new dot view is added to the animation layer for each successful add.
		ImageView dot = new ImageView(this);
		dot.setImageResource(R.drawable.icon_dot_check);
		mAnimationViewGroup.addView(dot);
		View addButton = findViewById(R.id.mall_goods_detail_add_cart);
		// The dot keeps the button's left as its x offset and moves from the button's top to 0; a
		// button at left 40 and top 900 sends it from (40, 900) to (40, 0) in 500 ms.
		TranslateAnimation animation = new TranslateAnimation(addButton.getLeft(), addButton.getLeft(),
				addButton.getTop(), 0);
		animation.setDuration(500);
		animation.setAnimationListener(new CartAnimationListener(this));
		dot.startAnimation(animation);
	}

	/**
	 * GET with member id and product id; the answer goes to ProductCollectResponseListener or
	 * ProductCollectErrorListener.
	 */
	final void collectProductRequest() {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, UrlConfig.addFavoriteUrl(memberId(), mProductId),
				new ProductCollectResponseListener(this), new ProductCollectErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * On success the box follows content.isFavorit, unchecked when content is missing, and the
	 * toast reports the new state. "un_login" starts a login with ProductCollectLoginListener.
	 * Other statuses only dismiss the loading dialog.
	 */
	final void handleColloectReaponse(JSONObject response) {
		DialogUtil.dismissDialog(mLoadingDialog);
		String status = response.optString("status");
		if ("success".equals(status)) {
			JSONObject content = response.optJSONObject("content");
			mCollectView.setChecked(content != null && content.optBoolean("isFavorit"));
			ToastUtil.showToast(this, mCollectView.isChecked() ? "收藏成功" : "已取消收藏");
		} else if ("un_login".equals(status)) {
			LoginManager loginManager = LoginManager.getInstance(this);
			loginManager.login();
			loginManager.setCallback(new ProductCollectLoginListener(this));
		}
	}

	final void setProductBanner(ProductDetail detail) {
		ArrayList<String> paths = new ArrayList<String>();
		// A null image list gives an empty banner.
		if (detail.getImage() != null) {
			for (ImageEntity image : detail.getImage()) {
				paths.add(image.getSource());
			}
		}
		// The indicator is rebuilt with one dot per image, so three images give three dots.
		mCirclePageIndicator.removeAllViews();
		for (int i = 0; i < paths.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.sel_dot_image);
			dot.setPadding(10, 10, 10, 10);
			mCirclePageIndicator.addView(dot);
		}
		mBannerViewPager.setAdapter(new MallGoodsDetailBannerAdapter(this, this, paths));
		// With no images there is no first dot to select and no page listener is added.
		if (!paths.isEmpty()) {
			mCirclePageIndicator.getChildAt(0).setSelected(true);
			mBannerViewPager.addOnPageChangeListener(new MallGoodsDetailPageListener(this, paths));
		}
	}

	final void setGuessLike(ProductDetail detail) {
		// The list the adapter was built with is cleared and refilled rather than replaced, then
		// the adapter is notified.
		mGuessLikeList.clear();
		if (detail.getRelatedProducts() != null) {
			mGuessLikeList.addAll(detail.getRelatedProducts());
		}
		mGuessLikeAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills the product header from one product and reads mProductDetail for the review count and
	 * favourite state.
	 */
	final void adapteDataToView(Product product) {
		mNameView.setText(product.getName());
		mPriceView.setText(getString(R.string.symbol_money) + String.format("%.2f", Float.valueOf(product.getPrice())));
		mStockView.setText("库存：" + product.getAvailableStock());
		mSalesView.setText("销量：" + product.getSales());
		mCommentCountView.setText("评价(" + mProductDetail.getCountReviews() + ")");
		mCollectView.setChecked(mProductDetail.isFavorit());
		if (product.getShop() != null) {
			mEnterShopView.setText(product.getShop().getShopName());
		}
		// The shop view's screen position is taken after its text is set.
		mEnterShopView.getLocationOnScreen(mEnterStoreViewLocation);
	}

	final void initDataToProductDialogView(Product product) {
		mDialogNameView.setText(product.getName());
		mDialogPriceView.setText(getString(R.string.symbol_money) + String.format("%.2f", Float.valueOf(product.getPrice())));
		mDialogStockView.setText("库存：" + product.getAvailableStock());
		// When the image fails to load, the launcher icon shows instead.
		Glide.with(this).load("http://203.0.113.10:4080" + product.getImage()).error(R.drawable.ic_launcher)
				.into(mDialogIconView);
	}

	/** Attribute 0 fills the style buttons and attribute 1 the size buttons. */
	final void setProductParams() {
		// With fewer than two attributes, no buttons are built and no selection listeners are set.
		if (mSaleAttributesesList.size() < 2) {
			return;
		}
		addAttributeButtons(mStyleGroup, mSaleAttributesesList.get(0));
		addAttributeButtons(mSizeGroup, mSaleAttributesesList.get(1));
		// Selection listeners are attached only after the buttons are added.
		mStyleGroup.setOnCheckedChangeListener(new ProductStyleSelectListener(this));
		mSizeGroup.setOnCheckedChangeListener(new ProductSizeSelectListener(this));
	}

	private void addAttributeButtons(RadioGroup group, SaleAttributes attributes) {
		// Old buttons are removed first, so a second call does not duplicate them.
		group.removeAllViews();
		for (SaleAttributeValues value : attributes.getSaleAttributeValues()) {
			// Each button is inflated with the group as parent for its layout parameters, but it
			// is attached only by addView.
			RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_tag_radiobutton, group, false);
			radioButton.setText(value.getName());
			group.addView(radioButton);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged TAG and dismisses both dialogs, so pending answers are
		// dropped and no dialog stays open.
		RequestManager2.getInstance(this).cancelRequests(TAG);
		DialogUtil.dismissDialog(mLoadingDialog);
		DialogUtil.dismissDialog(mGoodsParamsDialog);
	}
}
