/*
 * Keeps navigation inside the activity's WebView and keeps activity state in step with page
 * loading. mIsLoadResource is set false when a page starts and on either kind of error, and set
 * true once any resource loads. A finished page dismisses the loading dialog, and both error
 * callbacks show the activity's error page.
 */
package com.renrerix.dafan.common;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrerix.dafan.util.DialogUtil;

class WebBrowseClient extends WebViewClient{
	
	final WebBrowseActivity activity;
	WebBrowseClient(WebBrowseActivity activity){
		this.activity = activity;
	}
		
		@Override
		public void onLoadResource(WebView view, String url) {
			activity.mIsLoadResource = true;
			super.onLoadResource(view, url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			DialogUtil.dismissDialog(activity.mLoadingDialog);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			activity.mIsLoadResource = false;
			super.onPageStarted(view, url, favicon);
		}
		
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			activity.mIsLoadResource = false;
			activity.showErrorPage();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			activity.mIsLoadResource = false;
			activity.showErrorPage();
			// The default WebViewClient handling cancels the request after an SSL error.
			super.onReceivedSslError(view, handler, error);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 在当前WebView中打开链接
			view.loadUrl(url);
			// Returning true tells WebView the load is already handled, since loadUrl above has
			// started it.
			return true;
		}
	}
