package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pull-to-refresh WebView that asks the loaded page through JavaScript whether it is ready to be pulled down or up.
 */
public class PullToRefreshWebView2  extends PullToRefreshWebView{
	
	/** JavaScript interface registered as "ptr" */
	private a_2 b; 
	
	/** ready for pull down */
	private final AtomicBoolean c = new AtomicBoolean(false);
	/** ready for pull up */
	private final AtomicBoolean d = new AtomicBoolean(false);
	
	public PullToRefreshWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = super.createRefreshableView(context, attrs);
        
        // The interface is made here because this method builds the WebView; page scripts call it
        // under the name "ptr".
        this.b = new a_2(PullToRefreshWebView2.this);
        webView.addJavascriptInterface(b, "ptr");
        return webView;
    }

    /**
     * The script result cannot reach this return, since loadUrl gives back nothing, so this
     * returns whatever c already holds. That may be the answer to an earlier call, or false if
     * nothing has set it.
     */
    @Override
    protected boolean isReadyForPullStart() {
    	WebView webView = getRefreshableView();
    	
    	webView.loadUrl("javascript:isReadyForPullDown();");
    	return c.get();
    }

    @Override
    protected boolean isReadyForPullEnd() {
    	WebView webView = getRefreshableView();
    	
    	webView.loadUrl("javascript:isReadyForPullUp();");
    	return d.get();
    }
}
