/*
 * A bottom-sheet dialog for choosing a product variant and a quantity. setGoodsInfo sends a GET
 * request for a product id. handleProductResponse uses Gson to fill the product and sale-attribute
 * lists, then builds radio buttons for style (first attribute) and size (second). queryStock finds
 * the product whose two attribute-value ids match mSizeId and mStyleId, and copies its id, name,
 * price and stock into the fields that the confirm click reports. Views are bound only in
 * onCreate, so setProduct, handleProductResponse and dismiss must run after the dialog has first
 * been shown.
 */
package com.renrerix.dafan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.bean.mall.SaleAttributeValues;
import com.renrerix.dafan.bean.mall.SaleAttributes;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.FlowRadioGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class ProductSelectorDialog extends Dialog implements View.OnClickListener {

	private FlowRadioGroup mSizeFlowRadioGroup;
	private FlowRadioGroup mStyleFlowRadioGroup;
	/**
	 * The quantity reported on confirm. It starts at 1, is shown in mProductCountView, and is not
	 * reset by dismiss.
	 */
	int mProductCount = 1;
	private ImageView mAddProductButton;
	private ImageView mReduceProductButton;
	TextView mProductCountView;
	private TextView mProductEnsureButtton;
	private TextView mProductStockView;
	private ImageView mProductIcon;
	private TextView mDialogProductNameView;
	private TextView mDialogProductPriceView;
	private View mProductCountSelector;
	private ArrayList<Product> mProductList = new ArrayList<>();
	ArrayList<SaleAttributes> mSaleAttributesesList = new ArrayList<>();
	private String mProductId = "";
	/**
	 * Stock kept as a string and parsed with Integer.valueOf on confirm. It is "0" until a product
	 * is chosen, so confirm is refused by default.
	 */
	private String mAvailableStockCount = "0";
	/**
	 * The ids of the chosen size and style values, which queryStock compares with each product's
	 * value ids in either order.
	 */
	String mSizeId = "";
	String mStyleId = "";
	String mSize = "";
	String mStyle = "";
	Product mProduct;

	private String mProductName = "";
	private String mPrice = "";
	/**
	 * Positions taken by setGoodsInfo and passed back unchanged in the selection callback.
	 */
	private int groupPosition;
	private int childPostion;
	private OnProductSelectedListener onSelectProductListener;

	/**
	 * Used as the Volley tag on the product request and as the Logger tag.
	 */
	static final String TAG = ProductSelectorDialog.class.getSimpleName();

	public ProductSelectorDialog(Context context) {
		super(context, R.style.dialog_bg_transparency);
	}

	/**
	 * Acts only on a non-null response whose status is "success"; any other response leaves the
	 * lists, views and selection untouched.
	 */
	final void handleProductResponse(JSONObject response) {
		if (response != null) {
			if ("success".equals(response.optString("status"))) {
				JSONObject responseJson = response.optJSONObject("content");
				// The TypeToken subclasses give Gson the full generic list types, which a raw List
				// class would not carry.
				Type listType = new ProductListTypeToken(this).getType();
				Type listTypeSaleAttribute = new SaleAttributesListTypeToken(this).getType();
				Gson gson = new Gson();
				// Both lists are cleared first, so a repeated response replaces the data instead
				// of appending to it.
				mProductList.clear();
				mSaleAttributesesList.clear();
				mProductList.addAll((Collection<? extends Product>) gson.fromJson(
						responseJson.optJSONArray("produnts").toString(), listType));
				mSaleAttributesesList.addAll((Collection<? extends SaleAttributes>) gson.fromJson(
						responseJson.optJSONArray("saleAttribute").toString(), listTypeSaleAttribute));
				// Called once both lists are filled, although only the attribute list is read
				// there.
				setProductParams();
			}
		}
	}

	/**
	 * Shows one product directly, without attribute matching, and makes it the chosen one: its id,
	 * name, price and the stock string that the confirm check reads.
	 */
	private void initDataToView(Product product) {
		mProductId = product.getId();
		mProduct = product;
		mProductName = product.getName();
		mPrice = product.getPrice();
		mAvailableStockCount = product.getAvailableStock();
		mProductStockView.setText("库存：" + product.getAvailableStock());
		Glide.with(getContext()).load("http://203.0.113.10:4080" + product.getImage()).error(R.drawable.ic_launcher)
				.into(mProductIcon);
		mDialogProductNameView.setText(product.getName());
		mDialogProductPriceView.setText(getContext().getResources().getString(R.string.symbol_money)
				+ String.format("%.2f", Float.valueOf(product.getPrice())));
	}

	/**
	 * Must follow setContentView, as it does in onCreate. The two radio groups get string tags,
	 * and the plus and minus buttons get listener objects built with this dialog.
	 */
	private void initView() {
		mSizeFlowRadioGroup = (FlowRadioGroup) findViewById(R.id.mall_goods_size_list);
		mSizeFlowRadioGroup.setTag("mSizeFlowRadioGroup");
		mStyleFlowRadioGroup = (FlowRadioGroup) findViewById(R.id.mall_goods_style_list);
		mStyleFlowRadioGroup.setTag("mStyleFlowRadioGroup");
		mAddProductButton = (ImageView) findViewById(R.id.add_product);
		mReduceProductButton = (ImageView) findViewById(R.id.reduce_product);
		mProductCountView = (TextView) findViewById(R.id.product_num);
		mProductEnsureButtton = (TextView) findViewById(R.id.add_product_cart_ensure);
		mProductStockView = (TextView) findViewById(R.id.mall_product_stockcount);
		mProductIcon = (ImageView) findViewById(R.id.mall_goods_icon);
		mDialogProductNameView = (TextView) findViewById(R.id.mall_goods_name);
		mDialogProductPriceView = (TextView) findViewById(R.id.mall_goods_price);
		mProductCountSelector = findViewById(R.id.product_count_selector);
		mAddProductButton.setOnClickListener(new IncreaseCountClickListener(this));
		mReduceProductButton.setOnClickListener(new DecreaseCountClickListener(this));

	}

	/**
	 * Returns before any response arrives, so the lists stay as they were until a response is
	 * handled.
	 */
	private void loadProductData(String productId) {
		CookieJsonRequest request = new CookieJsonRequest(Request.Method.GET, UrlConfig.getCartProductUrl(productId),
				new ProductResponseListener(this), new ProductErrorListener(this));
		request.setTag(TAG);
		RequestManager2.getInstance(getContext()).addRequest(request);
	}

	// Looks for the product whose two sale attribute values match the selected size and style
	final boolean queryStock() {
		if (!mProductList.isEmpty()) {
			for (int i = 0; i < mProductList.size(); i++) {
				// Sized for two value ids. A product with fewer values leaves null slots, and
				// equals never matches null.
				String[] sals = new String[2];
				for (int j = 0; j < mProductList.get(i).getSaleAttributeValues().size(); j++) {
					sals[j] = mProductList.get(i).getSaleAttributeValues().get(j).getId();
				}
				// The match ignores order. With mSizeId "S1" and mStyleId "C2", a product with
				// values [S1, C2] matches, and so does one with [C2, S1].
				if ((mSizeId.equals(sals[0]) && mStyleId.equals(sals[1])) || (mSizeId.equals(sals[1]) && mStyleId.equals(sals[0]))) {
					mProductId = mProductList.get(i).getId();
					mAvailableStockCount = mProductList.get(i).getAvailableStock();
					mProductStockView.setText("库存：" + mAvailableStockCount);
					mProduct = mProductList.get(i);
					Glide.with(getContext()).load("http://203.0.113.10:4080" + mProductList.get(i).getImage())
							.error(R.drawable.ic_launcher).into(mProductIcon);
					mDialogProductNameView.setText(mProductList.get(i).getName());
					mProductName = mProductList.get(i).getName();
					// The price string is parsed as a float and shown with two decimals in the
					// default locale, so "12.5" appears as "12.50" after the currency symbol.
					mDialogProductPriceView.setText(getContext().getResources().getString(R.string.symbol_money)
							+ String.format("%.2f", Float.valueOf(mProductList.get(i).getPrice())));
					mPrice = mProductList.get(i).getPrice();
					// Returns at the first match, so when two products share an id pair the
					// earlier one in the list wins.
					return true;
				} else {
					// Written for each product that does not match; a later match overwrites it,
					// and after a full miss the view still shows this text.
					mProductStockView.setText("库存：0");
				}
			}
		}
		// Without a match no SKU stays chosen, so confirming is refused.
		mProductId = "";
		mAvailableStockCount = "0";
		mProduct = null;
		return false;
	}

	private void setProductParams() {
		if (!mSaleAttributesesList.isEmpty()) {
			// Needs at least two attributes: index 0 fills the style group and index 1 the size
			// group. With exactly one attribute no buttons are made, but the listeners are still
			// attached.
			if (mSaleAttributesesList.size() >= 2) {
				for (int i = 0; i < mSaleAttributesesList.get(0).getSaleAttributeValues().size(); i++) {
					RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(
							R.layout.view_tag_radiobutton, null);
					radioButton.setText(mSaleAttributesesList.get(0).getSaleAttributeValues().get(i).getName());
					mStyleFlowRadioGroup.addView(radioButton);
				}

				for (int i = 0; i < mSaleAttributesesList.get(1).getSaleAttributeValues().size(); i++) {
					RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(
							R.layout.view_tag_radiobutton, null);
					radioButton.setText(mSaleAttributesesList.get(1).getSaleAttributeValues().get(i).getName());
					mSizeFlowRadioGroup.addView(radioButton);
				}
			}
			// Only reached when attributes exist, so an empty attribute list leaves both groups
			// without listeners.
			mStyleFlowRadioGroup.setOnCheckedChangeListener(new StyleCheckedChangeListener(this));
			mSizeFlowRadioGroup.setOnCheckedChangeListener(new SizeCheckedChangeListener(this));
		}
	}

	@Override
	public void dismiss() {
		// After closing, the lists and radio buttons are cleared for the next product. The chosen
		// id, stock and mProductCount are kept.
		super.dismiss();
		mProductList.clear();
		mSaleAttributesesList.clear();
		mStyleFlowRadioGroup.removeAllViews();
		mSizeFlowRadioGroup.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_product_cart_ensure:
			// Integer.valueOf throws NumberFormatException if the stock string is not an integer.
			if (Integer.valueOf(mAvailableStockCount) <= 0) {
				ToastUtil.showLongToast(getContext(), "库存不足，试试其他款式");
			}
			// With stock available but no listener set, nothing happens and the dialog stays open.
			if (Integer.valueOf(mAvailableStockCount) > 0) {
				if (onSelectProductListener != null) {
					// dismiss() runs before the callback. The lists are cleared, but the fields
					// passed below still hold the chosen product.
					dismiss();
					Logger.debug(TAG, mProductId+ "--" + mProductName+ "--" + mStyle+ "--" + mSize+ "--" + mPrice+ "--" + mProductCount);
					// The quantity is converted to a string, and the stock goes out in the string
					// form it was received in.
					onSelectProductListener.onProductSelected(groupPosition, childPostion, mProductId, mProductName,
							mStyle, mSize, mPrice, mProductCount + "", mAvailableStockCount);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.view_mall_goods_params);
		// initView has to come after setContentView. The window setup below makes a full-width
		// sheet anchored at the bottom with the given animation style.
		initView();
		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = display.getWidth();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.photo_albums_style);
		mProductEnsureButtton.setOnClickListener(this);
	}

	/**
	 * Clears only the attribute list and starts the load; the product list is left for the
	 * response to replace.
	 */
	public void setGoodsInfo(int group, int child, String productId) {
		mSaleAttributesesList.clear();
		loadProductData(productId);
		groupPosition = group;
		childPostion = child;
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
		// Registering a dismiss listener also clears the attribute list.
		mSaleAttributesesList.clear();
	}

	public void setOnSelectProductListener(OnProductSelectedListener onSelectProductListener) {
		this.onSelectProductListener = onSelectProductListener;
	}

	public void setProduct(Product product) {
		// A null product is ignored. Otherwise the views bound in onCreate are used, so this must
		// run after the first show.
		if (product != null) {
			initDataToView(product);
		}
	}

}
