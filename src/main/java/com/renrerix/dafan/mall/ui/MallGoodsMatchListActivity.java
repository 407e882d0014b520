/*
 * Loads the products whose ids come in the "MallGoodsMatchListActivity" string extra. Each product
 * is wrapped in a cart item of quantity "1" and shown in a checkable list. The total checkbox
 * checks or unchecks every item and shows the checked sum from calculateCartEntity. Add-to-cart
 * posts the checked items as JSON maps. buy groups the checked items by shop into CartEntity
 * objects and opens MallOrderCreateActivity with them. mCartItemList is the shared state that the
 * adapter, the click handlers and both requests read.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表
 * 
 */
public class MallGoodsMatchListActivity extends BaseActivity implements View.OnClickListener {

	/***	计算总额*/
	static final int MSG_TOTAL_ALL_MONEY = 1001;
	static final int MSG_TOTAL_NO_ALL_MONEY = 1002;

	private ListView mGoodsMatchListView;
	private MallGoodsMatchAdapter mMallGoodsMatchListAdapter;
	/**
	 * The adapter is given this list, so any change here must be followed by notifyDataSetChanged.
	 */
	ArrayList<CartItemEntity> mCartItemList = new ArrayList<CartItemEntity>();
	LoadingDialog mLoadingDialog;
	CheckBox mTotalMoneyCheck;
	@Override
	protected void initView() {
		setTitleBarHeading(R.string.product_selection);
		mGoodsMatchListView = (ListView) findViewById(R.id.mall_goods_match_list);
		mTotalMoneyCheck = (CheckBox) findViewById(R.id.total_collocation_money);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_cart:
			// Once addCart turns true it stays true, so the loop finds whether any item is
			// checked. For example, [false, true, false] gives true.
			boolean addCart = false;
			for (int i = 0; i < mCartItemList.size(); i++) {
				if (addCart || mCartItemList.get(i).isCheck()) {
					addCart = true;
				}
				else {
					addCart = false;
				}
			}
			if (addCart == false) {
				ToastUtil.showToast(this, "请选择商品");
			} else {
				DialogUtil.showDialog(mLoadingDialog);
				postCartRequest();
			}
			break;
		case R.id.buy_now:
			buy();
			break;
		case R.id.total_collocation_money:
			// A CheckBox toggles before its click listener runs, so isChecked already holds the
			// new state here.
			if (mTotalMoneyCheck.isChecked()) {
				for(int i = 0; i < mCartItemList.size(); i++) {
					mCartItemList.get(i).setCheck(true);
				}
			}
			else {
				for(int i = 0; i < mCartItemList.size(); i++) {
					mCartItemList.get(i).setCheck(false);
				}
			}
			// The sum is shown with two decimals; for example, 69.8 shows as "合计：￥69.80".
			mTotalMoneyCheck.setText("合计：￥" + String.format("%.2f", calculateCartEntity()));
			mMallGoodsMatchListAdapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_goods_match_list);
		mLoadingDialog = new LoadingDialog(this);
		DialogUtil.showDialog(mLoadingDialog);
		mMallGoodsMatchListAdapter = new MallGoodsMatchAdapter(this, this,mCartItemList);
		mGoodsMatchListView.setAdapter(mMallGoodsMatchListAdapter);
		loadProductListData();
		findViewById(R.id.add_cart).setOnClickListener(this);
		findViewById(R.id.buy_now).setOnClickListener(this);
		mTotalMoneyCheck.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending requests that carry TAG.
		RequestManager2.getInstance(this).cancelRequests(TAG);
	}

	/*********************handler**************************/
	Handler handler = new MatchTotalHandler(this);

	/**
	 * 处理请求返回
	 */
	final void handleProductListResponse(JSONObject json) {
		if (json == null) {
			return;
		}

		String status = json.optString("status");
		// The loading dialog is dismissed whatever the status.
		DialogUtil.dismissDialog(mLoadingDialog);
		if ("success".equals(status)) {
			JSONArray itemList = json.optJSONArray("content");
			if (itemList != null) {
				Gson gson = new Gson();
				Type lstType = new MatchListTypeToken(this).getType();
				ArrayList<Product> list = gson.fromJson(itemList.toString(), lstType);
				// 购物车
				ArrayList<CartItemEntity> mCartItemEntities = new ArrayList<CartItemEntity>();
				// 向购物车添加商品
				for (int i = 0; i < list.size(); i++) {
					CartItemEntity mCartItemEntity = new CartItemEntity();
					mCartItemEntity.setProduct(list.get(i));
					// Quantity is kept as a string, and calculateCartEntity parses it with
					// Float.valueOf.
					mCartItemEntity.setQuantity("1");
					mCartItemEntities.add(mCartItemEntity);
				}
				mCartItemList.addAll(mCartItemEntities);
				mMallGoodsMatchListAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 根据商品ID列获取商品
	 */
	private void loadProductListData() {
		CookieJsonRequest mProductListRequest = new CookieJsonRequest(Request.Method.GET, UrlConfig.productsByIdsUrl(getIntent().getStringExtra("MallGoodsMatchListActivity")), new MatchListResponseListener(this),
				new MatchListErrorListener(this));
		mProductListRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(mProductListRequest);
	}

	/**
	 * 添加购物车请求
	 */
	final void postCartRequest() {
		// 将List<CartItem>转换为json格式
		ArrayList<HashMap<String, String>> mHashMaps = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < mCartItemList.size(); i++) {
			if (mCartItemList.get(i).isCheck()){
				HashMap<String, String> mHashMap = new HashMap<String, String>();
			mHashMap.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", "1"));
			mHashMap.put("quantity", mCartItemList.get(i).getQuantity());
			if (mCartItemList.get(i).getProduct() != null) {
				mHashMap.put("productId", mCartItemList.get(i).getProduct().getId());
				mHashMaps.add(mHashMap);
			}
			}
		}
		Gson gson = new Gson();
		String json = gson.toJson(mHashMaps);

		CookieJsonRequest request = new CookieJsonRequest(Request.Method.POST, UrlConfig.addCartItemUrl(PreferenceUtil.getString(this, "sp_key_member_id", "1")),
				json, new MatchCartResponseListener(this), new MatchCartErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(request);
	}

	/**
	 * 处理购物车返回
	 */
	final void handleCartResponse(JSONObject json) {
		if (json == null) {
			return;
		}

		String status = json.optString("status");
		if ("un_login".equals(status)) {
			LoginManager manager = LoginManager.getInstance(this);
			manager.login();
			manager.setCallback(new MatchLoginListener(this));
		}
		if ("success".equals(status)) {
			DialogUtil.dismissDialog(mLoadingDialog);
			ToastUtil.showToast(this, "添加成功");
		} else if (!"un_login".equals(status)) {
			DialogUtil.dismissDialog(mLoadingDialog);
		}
	}

	/**
	 * 购买商品
	 */
	private void buy() {
		if (!mCartItemList.isEmpty()) {
			ArrayList<CartEntity> mCartEntitiyes = new ArrayList<CartEntity>();
			for (int i = 0; i < mCartItemList.size(); i++) {
				CartEntity mCartEntity = new CartEntity();
				for (int k = 0; k < i; k++) {
					String shopId = mCartItemList.get(i).getProduct().getShop().getId();
					String shopId2 = mCartItemList.get(k).getProduct().getShop().getId();
					if (shopId.equals(shopId2)) {
						mCartEntity.setShop(mCartItemList.get(i).getProduct().getShop());
					}
				}
				mCartEntity.setShop(mCartItemList.get(i).getProduct().getShop());

			}
			// Groups the checked items by shop id. For example, A (shop 1), B (shop 2) and C (shop
			// 1), all checked, give two entities: shop 1 with [A, C] and shop 2 with [B].
			ArrayList<CartItemEntity> mCartItemEntities = new ArrayList<CartItemEntity>();
			for (int i = 0; i < mCartItemList.size(); i++) {
				String shopId = mCartItemList.get(i).getProduct().getShop().getId();
				if(mCartItemList.get(i).isCheck()){
					CartItemEntity mCartItemEntity = mCartItemList.get(i);
					mCartItemEntities.add(mCartItemEntity);
					// the checked item joins its shop's entity, made at the shop's first item
					CartEntity shopEntity = null;
					for (CartEntity entity : mCartEntitiyes) {
						if (entity.getShop().getId().equals(shopId)) {
							shopEntity = entity;
						}
					}
					if (shopEntity == null) {
						shopEntity = new CartEntity();
						shopEntity.setShop(mCartItemList.get(i).getProduct().getShop());
						shopEntity.setCartItem(new ArrayList<CartItemEntity>());
						mCartEntitiyes.add(shopEntity);
					}
					shopEntity.getCartItem().add(mCartItemEntity);
				}
			}

			// If items exist but none is checked, a toast is shown and no screen opens.
			if (mCartItemEntities.isEmpty()) {
				ToastUtil.showToast(this, "请选择商品");
				return;
			}
			Intent mIntent = new Intent(MallGoodsMatchListActivity.this, MallOrderCreateActivity.class);
			 // The grouped shop entities are passed as the intent extra
			 // "MallOrderDetailActivity.productorders".
			 mIntent.putExtra("MallOrderDetailActivity.productorders", mCartEntitiyes);
			DialogUtil.startIntent(this, mIntent);

		}
	}

	/**
	 * 计算选中商品的合计金额
	 * 
	 * @return 合计金额
	 */
	public float calculateCartEntity() {
		// Sums price times quantity of the checked items. For example, "19.9" x 2 and "30" x 1
		// give 69.8. A price that is not a number makes Float.valueOf throw.
		float selectTotalMoney = 0;
		for (int k = 0; k < mCartItemList.size(); k++) {
			if (mCartItemList.get(k).isCheck()) {
				selectTotalMoney = selectTotalMoney + Float.valueOf(mCartItemList.get(k).getProduct().getPrice())
						* Float.valueOf(mCartItemList.get(k).getQuantity());
			}
		}
		return selectTotalMoney;
	}

	
}
