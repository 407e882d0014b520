/*
 * Processes the product detail reply for MallGoodsDetailActivity. An un_login status starts a
 * login, and a later login success reloads the detail through UnLoginRetryListener. A success
 * status with a content object is parsed with Gson into ProductDetail and fed to the activity's
 * reviews, banner, guess-like list, detail views, quantity dialog and sale attributes. The loading
 * dialog is closed for any non-null reply, whatever its status.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.mall.ProductDetail;
import com.renrerix.dafan.bean.mall.SaleAttributes;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class ProductDetailResponseListener implements Response.Listener {
	final MallGoodsDetailActivity	activity;

	ProductDetailResponseListener(MallGoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void handleProductDetailResponse(JSONObject response) {
		// A null reply does nothing, which leaves the loading dialog open.
		if (null != response) {
			String status = response.optString("status");

			if ("un_login".equals(status)) {
				final LoginManager loginManager = LoginManager.getInstance(activity);
				loginManager.login();

				// The retry callback is registered after login() is called; on login_success it
				// reloads the product detail.
				loginManager.setCallback(new UnLoginRetryListener(this));
			}

			// 关闭读取条
			DialogUtil.dismissDialog(activity.mLoadingDialog);

			if ("success".equals(status)) {
				// The screen only updates on a success status with a content object.
				JSONObject productImageData = response.optJSONObject("content");
				if (null != productImageData) {

					Gson gson = new Gson();
					activity.mProductDetail = gson.fromJson(productImageData.toString(), ProductDetail.class);
					// Reviews and, further down, sale attributes are appended to the activity's
					// lists rather than replacing them, and the comment adapter is notified after
					// the append.
					activity.mReviewEntities.addAll(activity.mProductDetail.getReviews());
					activity.mMallGoodsCommentAdapter.notifyDataSetChanged();
					activity.setProductBanner(activity.mProductDetail);
					activity.setGuessLike(activity.mProductDetail);

					// 商品详情数据
					activity.adapteDataToView(activity.mProductDetail.getProduct());

					// 输入到商品数量选择弹框View
					activity.initDataToProductDialogView(activity.mProductDetail.getProduct());

					// 读取产品的参数销售属性
					ArrayList<SaleAttributes> saleAttributeses = activity.mProductDetail
							.getProduct().getSaleAttribute();
					activity.mSaleAttributesesList.addAll(saleAttributeses);

					activity.setProductParams();
				}
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleProductDetailResponse((JSONObject) response);
	}
}
