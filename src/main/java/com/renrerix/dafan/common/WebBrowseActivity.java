/*
 * Displays a web page whose URL and title come from the launching Intent, in a WebView with
 * JavaScript enabled. onCreate sets the title (falling back to a fixed heading), starts loading,
 * shows a loading dialog, installs a WebViewClient and starts a NetStatusChecker thread.
 * getNetStatus returns the URL's HTTP status code. An error view, inflated once in initErrorPage,
 * is put at the front of the WebView's parent LinearLayout by showErrorPage and removed by
 * hideErrorPage. Back presses step through the WebView's history before leaving.
 */
package com.renrerix.dafan.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.dialog.LoadingDialog;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.NetworkUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**通用web浏览器界面**/

public class WebBrowseActivity extends BaseActivity {

	public static final String WEBBROWSE_ACTIVITY_URL = "WebBrowseActivity.url";
	public static final String WEBBROWSE_ACTIVITY_TITLE = "WebBrowseActivity.title";
	static final String TAG = WebBrowseActivity.class.getSimpleName();

	/** 要加载的视图的Url **/
	String mUrl;
	WebView mWebView;
	LoadingDialog mLoadingDialog;
	private View mErrorView;
	private String mTitle;
	
	Handler handler=new WebBrowseHandler(this);
	
	boolean mIsLoadResource;
	
	/**
	 * Returns 0 when no network is available, the URL is malformed or the connection fails,
	 * otherwise the response code such as 200 or 404; it blocks while connecting.
	 */
	final int getNetStatus(String url){
		int netStatus=0;
		if(!NetworkUtil.isNetworkAvailable(this)){
			return netStatus;
		}
		HttpURLConnection conn = null;
		try {
			URL myUrl = new URL(url);
			conn = (HttpURLConnection) myUrl
					.openConnection();
			conn.connect();
			netStatus = conn.getResponseCode();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Disconnecting in finally releases the connection on both success and failure.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return netStatus;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browse);
		Intent intent = getIntent();
		if (null != intent) {
			mUrl = intent.getStringExtra(WEBBROWSE_ACTIVITY_URL);
			mTitle=intent.getStringExtra(WEBBROWSE_ACTIVITY_TITLE);
			if(!TextUtils.isEmpty(mTitle)){
				setTitleBarHeading(mTitle);
			}else{
				setTitleBarHeading("大范");
			}
			
			// mWebView is assigned only in initView, which must therefore have run before this
			// point.
			mWebView.loadUrl(mUrl);
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.getSettings().setJavaScriptEnabled(true);
			mLoadingDialog = new LoadingDialog(this);
			DialogUtil.showDialog(mLoadingDialog);
			mWebView.setWebViewClient(new WebBrowseClient(this));
			new Thread(new NetStatusChecker(this)).start();
		}

	}

	protected void hideErrorPage() {
		LinearLayout layout = (LinearLayout) this.mWebView.getParent();
		this.mIsLoadResource = true;
		// Removes from the front until one child is left, the WebView, since showErrorPage inserts
		// the error view at index 0.
		while (layout.getChildCount() > 1)
			layout.removeViewAt(0);
	}

	@Override
	protected void initView() {
		this.mWebView = ((WebView) findViewById(R.id.webView));
		initErrorPage();
	}

	protected void initErrorPage() {
		if (this.mErrorView == null) {
			this.mErrorView = View.inflate(this,
					R.layout.view_loading_error, null);
			TextView txtView = (TextView) this.mErrorView
					.findViewById(R.id.online_error_btn_retry);
			txtView.setOnClickListener(new ReloadClickListener(this));
			// A null listener still marks the view clickable, so taps on the error page are
			// consumed instead of reaching views below.
			this.mErrorView.setOnClickListener(null);
		}
	}


	protected void showErrorPage() {
		LinearLayout layout = (LinearLayout) this.mWebView.getParent();
		// Drops an earlier error view at index 0 first, so repeated calls keep a single copy.
		if (layout.getChildCount() > 1) {
			layout.removeViewAt(0);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.addView(this.mErrorView, 0, params);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mWebView.destroy();
	}

	@Override
	public void onBackPressed() {

		if (this.mWebView.canGoBack()) {
			this.mWebView.goBack();
		} else
			super.onBackPressed();
	}
	
}
