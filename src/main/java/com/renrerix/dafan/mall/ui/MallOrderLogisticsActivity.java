/*
 * Shows delivery tracking for one order in a WebView. onCreate reads the order number from the
 * intent, shows the loading dialog and requests the delivery data. handleDeliveryResponse then
 * builds the tracking page address from the carrier and tracking number and loads it.
 * showErrorPage and hideErrorPage swap a lazily inflated error view in and out in front of the
 * WebView inside its LinearLayout parent. The WebView's pause, resume and destroy calls follow the
 * activity's start, stop and destroy.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.UrlConfig;

import org.json.JSONObject;

/**
 ** 物流跟踪页面
 */
public class MallOrderLogisticsActivity extends BaseActivity {

	public final static String MALL_ORDER_LOGISTICS_ACTIVTY = "MallOrderLogisticsActivity";
	

	/**
	 * 物流地址查询URL
	 */
	private static final String PARAM_LOGISTICS_URL = "type=%s&postid=%s&callbackurl=%s";
	
	/**
	 * Base page; handleDeliveryResponse appends the formatted PARAM_LOGISTICS_URL query to it.
	 */
	private String mExpressUrl = "http://m.kuaidi100.com/index_all.html?";

	LoadingDialog mLoadingDialog;

	WebView mWebView;

	private String orderSn;
	
	private boolean mIsErrorPage;
	
	private View mErrorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_order_logistics);
		mLoadingDialog = new LoadingDialog(this);
		initErrorPage();
		// Shown before any request, and nothing in this class dismisses it.
		DialogUtil.showDialog(mLoadingDialog);
		Intent intent = getIntent();
		// With no intent, orderSn stays null, no request is made and the WebView gets no clients.
		if (null != intent) {
			orderSn = intent.getStringExtra(MALL_ORDER_LOGISTICS_ACTIVTY);
			loadDeliveryData();
			// Both clients take this activity and are set after the request is queued; the
			// response arrives asynchronously, so the page loads after the clients are in place.
			mWebView.setWebViewClient(new MallOrderLogisticsWebViewClient(this));
			mWebView.setWebChromeClient(new MallOrderLogisticsWebChromeClient(this));
			WebSettings webSettings = mWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroy();
	}

	@Override
	protected void initView() {
		removeTitleBar();
		setStatusBarColor(-12152627);
		mWebView = (WebView) findViewById(R.id.mall_product_logistics_view);
	}
	
	final void handleDeliveryResponse(JSONObject ob) {
		if (ob != null) {
			if ("1".equals(ob.optString("success"))) {
				// Only the carrier is percent-encoded, so for example "a b" becomes "a%20b". The
				// tracking number goes in as received.
				String deliveryCorp = Uri.encode(ob.optString("deliveryCorp"));
				String postId = ob.optString("trackingNo");
				String callbackUrl = "finish";
				// Fills type, postid and callbackurl in that order; callbackurl is always the
				// literal "finish".
				String expressUrl = mExpressUrl + String.format(PARAM_LOGISTICS_URL, deliveryCorp, postId, callbackUrl);
				mWebView.loadUrl(expressUrl);
				Logger.debug(TAG, "expressurl:" + expressUrl);
			}
		}
	}
	
	private void loadDeliveryData() {
		CookieJsonRequest jsonRequest = new CookieJsonRequest(Request.Method.GET,
				UrlConfig.lookOverDeliveryUrl(orderSn),
				new LogisticsListener(this), new LogisticsErrorListener(this));
		jsonRequest.setTag(TAG);
		RequestManager2.getInstance(this).addRequest(jsonRequest);
	}
	
	protected void hideErrorPage() {
        // Expects the WebView's parent to be a LinearLayout with the WebView as its last child.
        LinearLayout layout = (LinearLayout) mWebView.getParent();
        mIsErrorPage = false;
        // Removes from the front until one child remains, which takes out the error view that
        // showErrorPage put at index 0.
        while (layout.getChildCount() > 1) {
            layout.removeViewAt(0);
        }
    }

    protected void initErrorPage() {
        // Inflated only once, so repeated showErrorPage calls reuse the same view and retry
        // listener.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.view_loading_error, null);
            TextView retryBtn = (TextView) mErrorView.findViewById(R.id.online_error_btn_retry);
            retryBtn.setOnClickListener(new MallOrderLogisticsReloadListener(this));
            // A null listener still marks the view clickable, so taps on the error page are
            // consumed there and go no further.
            mErrorView.setOnClickListener(null);
        }
    }
    
    protected void showErrorPage() {
        final LinearLayout webParentView = (LinearLayout) mWebView.getParent();
        initErrorPage();
        // Clears every child before the WebView so the error view is never added twice.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 with MATCH_PARENT in both directions puts the error view ahead of the WebView
        // and fills the parent.
        webParentView.addView(mErrorView, 0, layoutParams);
        mIsErrorPage = true;
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	// Resumes the WebView, paired with the pause in onStop.
    	mWebView.onResume();
    }

    @Override
    protected void onStop() {
    	super.onStop();
    	// Drops back-navigation history each time the screen stops, before pausing the WebView.
    	mWebView.clearHistory();
    	mWebView.onPause();
    }
}
