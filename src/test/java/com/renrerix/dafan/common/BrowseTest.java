/*
 * Starts the photo browser and the web browser straight from intents, with a fresh Backend started
 * before each test and stopped after it. The photo test checks the start page and its counter,
 * waits until every page holds a loaded image, then moves to the last page. The web test checks
 * the title, the loaded URL and the loading dialog. It then opens a missing page to check the
 * fallback title, the error view and its retry.
 */
package com.renrerix.dafan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo browser and the web browser, started with the extras their callers send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

    /**
     * A new server per test, so no test sees state another test changed.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pagesThroughPhotosLoadedFromTheBackend() {
        Intent intent = new Intent(Screens.app(), PhotoBrowseActivity.class);
        // The extra keys must match, letter for letter, the keys PhotoBrowseActivity reads.
        intent.putStringArrayListExtra("photo_browse_activity_list",
                new ArrayList<String>(Arrays.asList("/upload/a.jpg", "/upload/b.jpg", "/upload/c.png")));
        // Position 1 picks the second of the three paths, so the counter reads "2/3" and not
        // "1/3".
        intent.putExtra("photo_browse_activity_postion", 1);
        PhotoBrowseActivity browse = Screens.start(intent);
        ViewPager pager = (ViewPager) browse.findViewById(R.id.photo_brows_viewPager);
        TextView counter = (TextView) browse.findViewById(R.id.viewPager_indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter.getText().toString());

        // With the current item at 1 and ViewPager's default limit of one page on either side,
        // pages 0 to 2 are all attached. So three children, each showing a Glide bitmap, is a
        // state the pager can reach.
        Screens.waitFor("the pages' images", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (!(((ZoomImageView) pager.getChildAt(i)).getDrawable() instanceof GlideBitmapDrawable)) {
                    return false;
                }
            }
            // The count is checked after the loop because an empty pager would pass the loop
            // alone.
            return pager.getChildCount() == 3;
        });
        ZoomImageView page = (ZoomImageView) pager.getChildAt(0);
        // The placeholder image the backend serves for any image path.
        assertEquals(48, ((GlideBitmapDrawable) page.getDrawable()).getBitmap().getWidth());

        // Switching without smooth scrolling and then idling lets the page-change callback run,
        // which moves the counter from "2/3" to "3/3".
        pager.setCurrentItem(2, false);
        Screens.idle();
        assertEquals("3/3", counter.getText().toString());
    }

    /**
     * The title may be null; the second half of the web test uses that to check the default
     * heading.
     */
    private static WebBrowseActivity openPage(String url, String title) {
        Intent intent = new Intent(Screens.app(), WebBrowseActivity.class);
        intent.putExtra("WebBrowseActivity.title", title);
        intent.putExtra("WebBrowseActivity.url", url);
        return Screens.start(intent);
    }

    @Test
    public void loadsThePageAndShowsTheErrorViewWhenItIsMissing() throws InterruptedException {
        String url = "http://203.0.113.10:3080/page/ad1";
        WebBrowseActivity web = openPage(url, "活动");
        WebView webView = (WebView) web.findViewById(R.id.webView);
        assertEquals("活动", ((TextView) web.findViewById(R.id.title_bar_main_heading)).getText().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric's WebView never loads anything, so the test calls onPageFinished itself to
        // reach the client code that hides the loading dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(loading.isShowing());
        // The sleep and the idle let any delayed work run before the check that the layout still
        // holds only the WebView, with no error view added.
        Thread.sleep(500);
        Screens.idle();
        assertEquals(1, ((LinearLayout) webView.getParent()).getChildCount());

        WebBrowseActivity missing = openPage("http://203.0.113.10:3080/page-missing", null);
        // A null title makes the heading fall back to "大范".
        assertEquals("大范", ((TextView) missing.findViewById(R.id.title_bar_main_heading)).getText().toString());
        WebView missingView = (WebView) missing.findViewById(R.id.webView);
        LinearLayout layout = (LinearLayout) missingView.getParent();
        // The error view is added at index 0 in front of the WebView, which takes the child count
        // from 1 to 2.
        Screens.waitFor("the error view", () -> layout.getChildCount() == 2);
        View retry = layout.getChildAt(0).findViewById(R.id.online_error_btn_retry);
        // Retry must reload the same WebView exactly once and leave it in place as the second
        // child.
        retry.performClick();
        assertEquals(1, shadowOf(missingView).getReloadInvocations());
        assertSame(missingView, layout.getChildAt(1));
    }
}
