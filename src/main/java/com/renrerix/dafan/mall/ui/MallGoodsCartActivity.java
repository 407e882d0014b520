/*
 * Shows the member's shopping cart, grouped by shop, in an expandable list and leads to checkout.
 * loadCartData fetches the cart, and handleCartData replaces mShoppingCartList with the
 * Gson-parsed reply and expands every group. handleAllClick recomputes the checked total and the
 * select-all box from that list. A local broadcast with the cart-update action reaches
 * CartUpdateReceiver. The settle button passes only the checked items, regrouped per shop, to
 * MallOrderCreateActivity.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.dialog.ProductSelectorDialog;
import com.renrerix.dafan.dialog.TipDialog;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallGoodsCartActivity extends BaseActivity implements
		OnClickListener {
	boolean isAllEdit;
	/**
	 * True when no item in the cart is unchecked, as last computed by handleAllClick.
	 */
	boolean isTotalCart;
	ExpandableListView mMallShoppingCartListView;
	LoadingDialog mLoadingDialog;
	private TextView mSettleAccountsView;
	CheckBox mTotalPriceView;
	ShoppingCartAdapter mProductCartAdapter;
	/**
	 * Sum of price times quantity over the checked items, rebuilt from zero on each
	 * handleAllClick.
	 */
	float cartTotalMoney;
	ProductSelectorDialog mProductSelectorDialog;
	ArrayList<CartEntity> mShoppingCartList = new ArrayList<CartEntity>();
	private View viewFooter;
	private TextView viewHeader;

	private LocalBroadcastManager mLocalBroadcastManager;
	private CartUpdateReceiver mMallProductCartReceiver;
	TipDialog mTipDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_goods_cart);

		mProductSelectorDialog = new ProductSelectorDialog(
				MallGoodsCartActivity.this);
		mLoadingDialog = new LoadingDialog(MallGoodsCartActivity.this);
		mTipDialog = new TipDialog(MallGoodsCartActivity.this);
		DialogUtil.showDialog(mLoadingDialog);
		// The header is added before setAdapter, which older Android versions require for list
		// headers.
		mMallShoppingCartListView.addHeaderView(viewHeader);
		mProductCartAdapter = new ShoppingCartAdapter(MallGoodsCartActivity.this,
				MallGoodsCartActivity.this);
		mMallShoppingCartListView.setAdapter(mProductCartAdapter);

		mMallShoppingCartListView
				.setOnChildClickListener(new CartChildClickListener(
						MallGoodsCartActivity.this));
		mSettleAccountsView.setOnClickListener(this);
		loadCartData();

		mTotalPriceView.setOnClickListener(new SelectAllClickListener(
				MallGoodsCartActivity.this));
		mLocalBroadcastManager = LocalBroadcastManager
				.getInstance(this);
		mMallProductCartReceiver = new CartUpdateReceiver(MallGoodsCartActivity.this);
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts with this action, sent through the local broadcast manager, reach the
		// receiver; it is unregistered in onDestroy.
		intentFilter.addAction("com.renrerix.dafan.mall_cart_update_receiver");
		mLocalBroadcastManager.registerReceiver(mMallProductCartReceiver,
				intentFilter);

		setTitleBarRightButtonClick(new EditAllClickListener(
				MallGoodsCartActivity.this));

		mTipDialog.setTextResource(R.string.delete_product_tip_form_cart);
		mTipDialog.setOnComfirmListener(new ConfirmDeleteListener(
				MallGoodsCartActivity.this));
	}

	/**
	 * The select-all box ends checked only when no item is unchecked, so an empty cart also counts
	 * as all selected. Example: items at "12.50" x2 and "3" x1, both checked, give 28.00, shown as
	 * "合计：￥28.00".
	 */
	final void handleAllClick() {
		cartTotalMoney = 0;
		boolean totalOrder = true;
		for (int i = 0; i < mShoppingCartList.size(); i++) {
			for (int j = 0; j < mShoppingCartList.get(i).getCartItem().size(); j++) {
				if (!mShoppingCartList.get(i).getCartItem().get(j).isCheck()) {
					totalOrder = false;
				}
			}
			cartTotalMoney = cartTotalMoney
					+ calculateCartEntity(mShoppingCartList.get(i));

		}
		isTotalCart = totalOrder;
		mTotalPriceView.setText("合计：￥" + String.format("%.2f", cartTotalMoney));
		mTotalPriceView.setChecked(totalOrder);
		if (mShoppingCartList.isEmpty()) {
			viewFooter.setVisibility(View.INVISIBLE);
			viewHeader.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Adds price times quantity for checked items only. Prices are strings, and one that
	 * Float.valueOf cannot parse throws NumberFormatException.
	 */
	final float calculateCartEntity(CartEntity entity) {
		float sumMoney = 0;
		for (int i = 0; i < entity.getCartItem().size(); i++) {
			if (entity.getCartItem().get(i).isCheck()) {
				float price = Float.valueOf(entity.getCartItem().get(i)
						.getProduct().getPrice());
				sumMoney = sumMoney
						+ Float.valueOf(entity.getCartItem().get(i)
								.getQuantity())
						* price;
			}
		}
		return sumMoney;
	}

	@Override
	protected void initView() {
		setTitleBarHeading("购物车");
		setTitleBarRightButtonText("编辑全部");

		mMallShoppingCartListView = (ExpandableListView) findViewById(R.id.mall_goods_cart_list);
		mSettleAccountsView = (TextView) findViewById(R.id.settle_accounts);
		mTotalPriceView = (CheckBox) findViewById(R.id.total_money);
		viewFooter = findViewById(R.id.mall_shopping_cart_footer);
		// Footer and header start hidden and are shown only after a non-empty cart loads.
		viewFooter.setVisibility(View.INVISIBLE);

		viewHeader = new TextView(MallGoodsCartActivity.this);
		viewHeader.setBackgroundResource(R.color.white);
		int padding = getResources().getDimensionPixelOffset(
				R.dimen.spacing_middle);
		viewHeader.setPadding(padding, padding, padding, padding);
		viewHeader.setTextColor(0xff686868);
		viewHeader.setText("您有可以用的优惠劵，结算时自动使用");
		viewHeader.setVisibility(View.INVISIBLE);
	}

	final void loadCartData() {
		CookieJsonRequest querryCartRequest = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.cartByMemberUrl(PreferenceUtil
						.getString(MallGoodsCartActivity.this, "sp_key_member_id", "")),
				new CartDataListener(MallGoodsCartActivity.this),
				new CartErrorListener2(MallGoodsCartActivity.this));
		RequestManager2.getInstance(MallGoodsCartActivity.this).addRequest(
				querryCartRequest);
	}

	/**
	 * A null reply or an unknown status closes the dialog and shows the load-error toast.
	 */
	final void handleCartData(JSONObject jsonObject) {
		if (null == jsonObject) {
			DialogUtil.dismissDialog(mLoadingDialog);
			ToastUtil.showToast(MallGoodsCartActivity.this, R.string.load_error);
		} else {
			DialogUtil.dismissDialog(mLoadingDialog);
			if ("success".equals(jsonObject.optString("status"))) {
				JSONArray jsonArray = jsonObject.optJSONArray("content");

				Gson gson = new Gson();
				Type type = new CartListTypeToken(
						MallGoodsCartActivity.this).getType();
				// The parsed reply replaces the whole list rather than merging with old entries.
				mShoppingCartList.clear();
				mShoppingCartList.addAll((Collection<CartEntity>) gson.fromJson(
						jsonArray.toString(), type));
				if (!mShoppingCartList.isEmpty()) {
					viewHeader.setVisibility(View.VISIBLE);
					viewFooter.setVisibility(View.VISIBLE);
					// The select-all box is cleared and the total reset to 0.00 until
					// handleAllClick recomputes them.
					mTotalPriceView.setChecked(false);
					mTotalPriceView.setText("合计：￥0.00");
				} else {
					viewHeader.setVisibility(View.INVISIBLE);
					viewFooter.setVisibility(View.INVISIBLE);
				}
				mProductCartAdapter.notifyDataSetChanged();
				// Every shop group is expanded so its items show without a tap.
				for (int i = 0; i < mProductCartAdapter.getGroupCount(); i++) {
					mMallShoppingCartListView.expandGroup(i);
				}
			} else if ("un_login".equals(jsonObject.optString("status"))) {
				LoginManager loginManager = LoginManager
						.getInstance(MallGoodsCartActivity.this);
				loginManager.login();
				loginManager
						.setCallback(new LoginSuccessListener(
								MallGoodsCartActivity.this));
				// After the login starts and its callback is set, the cart is requested again
				// right away, without waiting for the login to finish.
				loadCartData();
			} else {
				DialogUtil.dismissDialog(mLoadingDialog);
				ToastUtil.showToast(MallGoodsCartActivity.this, R.string.load_error);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settle_accounts:
			boolean isEditing = false;
			// Checkout is refused while any shop is in edit state.
			for (int i = 0; i < mShoppingCartList.size(); i++) {
				if (mShoppingCartList.get(i).isEditState())
					isEditing = true;
			}
			if (isEditing) {
				ToastUtil.showLongToast(MallGoodsCartActivity.this,
						"目前处于编辑状态，请完成");
				return;
			}
			// checkSeletedProduct builds a new list on each call, so the list put in the intent is
			// a second build of the one just tested.
			if (!checkSeletedProduct().isEmpty()) {
				Intent intent = new Intent();
				intent.setClass(MallGoodsCartActivity.this, MallOrderCreateActivity.class);
				intent.putParcelableArrayListExtra(
						"MallOrderDetailActivity.productorders",
						checkSeletedProduct());
				startActivity(intent);
			} else {
				ToastUtil.showToast(MallGoodsCartActivity.this, "请选择商品");
			}
			break;

		}
	}

	/**
	 * Returns one new CartEntity per shop, holding only that shop's checked items and the shop of
	 * the first checked item's product. setCartItem is skipped when a shop has none checked, and
	 * an entity is kept only if getCartItem is non-null. Example: shop A with a1 checked and a2
	 * not, and shop B with nothing checked, give one entity holding [a1].
	 */
	private ArrayList<CartEntity> checkSeletedProduct() {
		ArrayList<CartEntity> list = new ArrayList<CartEntity>();
		for (int i = 0; i < mShoppingCartList.size(); i++) {
			ArrayList<CartItemEntity> itemList = mShoppingCartList.get(i)
					.getCartItem();
			ArrayList<CartItemEntity> cartItemList = new ArrayList<CartItemEntity>();
			CartEntity mCartEntity = new CartEntity();
			for (int j = 0; j < itemList.size(); j++) {
				if (itemList.get(j).isCheck()) {
					cartItemList.add(itemList.get(j));
				}
			}

			if (!cartItemList.isEmpty()) {
				mCartEntity.setCartItem(cartItemList);
				mCartEntity.setShop(cartItemList.get(0).getProduct().getShop());
			}
			if (mCartEntity.getCartItem() != null) {
				list.add(mCartEntity);
			}
		}
		return list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests tagged TAG, then unregisters the receiver registered in onCreate when
		// both it and the manager exist.
		RequestManager2.getInstance(this).cancelRequests(TAG);
		if (null != mMallProductCartReceiver && null != mLocalBroadcastManager)
			mLocalBroadcastManager.unregisterReceiver(mMallProductCartReceiver);
	}

}
