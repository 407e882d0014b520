/*
 * Loads the parameter list of one product and shows it in a fading-in ListView. The product id
 * arrives through the arguments set in newInstance. onCreate reads the id, makes the adapter over
 * mProductSaleValueList and sends the request, all before the view exists. onCreateView attaches
 * that adapter, and handleProductParamsResponse appends the parsed ProductParam items and notifies
 * it.
 */
package com.renrerix.dafan.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.renrerix.dafan.R;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品参数
 * 
 */
public class MallGoodsParamsFragment extends Fragment {
	
	private static final String	TAG = MallGoodsParamsFragment.class.getSimpleName(); 

	private static final String ARG_PARAM_PRODUCT_ID = "arg_params_product_id";
	
	private ProductParamsAdapter mProductParamsAdapter;
	private CookieJsonRequest mProductParamsRequest;
	/**
	 * Static, so every instance shares it. Each onCreate overwrites it and builds its request from
	 * it straight away.
	 */
	private static String mProductId;
	private ArrayList<ProductParam> mProductSaleValueList = new ArrayList<ProductParam>();

	/**
	 * Puts the id in the arguments Bundle, which Android keeps when it re-creates the fragment.
	 */
	public static MallGoodsParamsFragment newInstance(String productId) {
		MallGoodsParamsFragment fragment = new MallGoodsParamsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM_PRODUCT_ID, productId);
		fragment.setArguments(args);
		return fragment;
	}

	public MallGoodsParamsFragment() {
		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Without arguments, no adapter is made and no request is sent, so onCreateView sets a
		// null adapter.
		if (args != null) {
			mProductId = args.getString(ARG_PARAM_PRODUCT_ID);
			mProductParamsAdapter = new ProductParamsAdapter(this, getActivity(), mProductSaleValueList);
			loadProductParamsRequest();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout root must be a ListView, or this cast throws.
		View view = (ListView) inflater.inflate(R.layout.fragment_mall_goods_params, container, false);
		((ListView) view).setAdapter(mProductParamsAdapter);
		
		Animation animation = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_in);
		LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);
		((ListView) view).setLayoutAnimation(controller);
		
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancelAll(TAG) cancels every queued request tagged with this class name, not only this
		// instance's request.
		if (mProductParamsRequest != null) {
			RequestManager2.getRequestQueue(getActivity()).cancelAll(TAG);
		}
	}

	/**
	 * 处理返回响应
	 */
	final void handleProductParamsResponse(JSONObject json) {
		// Ignores a null reply or any status other than "success".
		if (json == null) {
			return;
		}
		
		String status = json.optString("status");
		if ("success".equals(status)) {
			JSONArray content = json.optJSONArray("content");
			if (content != null) {
				Gson gson = new Gson();
				Type lstType = new ProductParamsTypeToken(this).getType();
				ArrayList<ProductParam> lst = gson.fromJson(content.toString(),
						lstType);
				// Appends to the existing items, and the adapter sees the change through
				// notifyDataSetChanged.
				mProductSaleValueList.addAll(lst);
				mProductParamsAdapter.notifyDataSetChanged();
			}
		}	
	}

	
	/**
	 * 加载商品参数数据
	 */
	private void loadProductParamsRequest() {
		mProductParamsRequest = new CookieJsonRequest(Request.Method.GET, UrlConfig.getProductSaleValueUrl(mProductId),
				new ProductParamsResponseListener(this), new ProductParamsErrorListener(this));
		mProductParamsRequest.setTag(TAG);
		RequestManager2.getInstance(getActivity()).addRequest(mProductParamsRequest);
	}
}
