package com.handmark.pulltorefresh.library.extras;

/**
 * JavaScript interface object of {@link PullToRefreshWebView2}.
 */
final class a_2 {
	/**
	 * The owning view, fixed at construction.
	 */
	final PullToRefreshWebView2 a;
	
	a_2(PullToRefreshWebView2 webView) {
		this.a = webView;
	}
}
