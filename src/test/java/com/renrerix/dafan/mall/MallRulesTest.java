/*
 * Checks the mall's buying rules under Robolectric: the SKU sheet's choice and stock limits,
 * taking back a favourite, a product load that fails, paging past the last page, and a web plate's
 * link. A backend is started before each test and stopped after it, so each test reads and changes
 * its own backend data. Tests reach their screens through MallScreens.open or
 * MallProductTest.dress, then tap views and check toasts, view text or the backend's JSON.
 */
package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.mall.ui.MallMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the mall's jobs rest on: SKU choice and stock, paging's end, favourites, web plates. */
@RunWith(RobolectricTestRunner.class)
public class MallRulesTest {

    /**
     * Assigned in startBackend before every test; the helpers take it so the screens they open
     * talk to this backend.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // JUnit runs this before each @Test, so no test sees a backend from another; it may throw,
        // hence the throws clause.
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Runs after each test, even a failing one, so the next test's start does not meet a
        // backend still running.
        backend.stop();
    }

    @Test
    public void theProductSheetRefusesNoSkuASoldOutSkuAndMoreThanTheStock() {
        // getLatestDialog returns the most recently shown dialog, so it is read only after the
        // buy-now click has shown the sheet.
        MallGoodsDetailActivity detail = MallProductTest.dress(backend);
        detail.findViewById(R.id.mall_goods_detail_buy_now).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The plus button and the confirm button are each tried with nothing chosen, and each must
        // give the same refusal toast.
        sheet.findViewById(R.id.add_product).performClick();
        assertEquals("请选择商品颜色尺码", StartTest.toastText());
        sheet.findViewById(R.id.add_product_cart_ensure).performClick();
        assertEquals("请选择商品颜色尺码", StartTest.toastText());

        RadioGroup styles = (RadioGroup) sheet.findViewById(R.id.mall_goods_style_list);
        RadioGroup sizes = (RadioGroup) sheet.findViewById(R.id.mall_goods_size_list);
        // size before style, and black M is sold out
        sizes.check(sizes.getChildAt(1).getId());
        styles.check(styles.getChildAt(1).getId());
        // With a sold-out pair chosen the stock label reads zero, and confirming is refused with
        // the stock toast.
        assertEquals("库存：0", MallBrowseTest.text(sheet.getWindow().getDecorView(), R.id.mall_product_stockcount));
        sheet.findViewById(R.id.add_product_cart_ensure).performClick();
        assertEquals("库存不足", StartTest.toastText());

        // black L has two
        sizes.check(sizes.getChildAt(2).getId());
        // Black L has a stock of two: the first tap raises the count from 1 to 2, and the next two
        // are refused with the all-taken toast.
        for (int i = 0; i < 3; i++) {
            sheet.findViewById(R.id.add_product).performClick();
        }
        assertEquals("已经是全部了", StartTest.toastText());
        assertEquals("2", MallBrowseTest.text(sheet.getWindow().getDecorView(), R.id.product_num));
        sheet.findViewById(R.id.reduce_product).performClick();
        sheet.findViewById(R.id.reduce_product).performClick();
        // Two reductions from 2 leave 1, not 0, so the count stops at 1 rather than reaching zero.
        assertEquals("1", MallBrowseTest.text(sheet.getWindow().getDecorView(), R.id.product_num));
    }

    @Test
    public void aSecondFavouriteTapTakesTheFavouriteBack() {
        MallGoodsDetailActivity detail = MallProductTest.dress(backend);
        CheckBox favourite = (CheckBox) detail.findViewById(R.id.mall_goods_detail_collect);
        favourite.performClick();
        // waitFor polls until the box is checked, so the second tap takes back a favourite the
        // backend has already stored.
        Screens.waitFor("favourite", favourite::isChecked);
        favourite.performClick();
        Screens.waitFor("taken back", () -> !favourite.isChecked());
        assertEquals("已取消收藏", StartTest.toastText());
        // Favourites are kept per member under MallScreens.MEMBER; the empty array shows the
        // take-back removed the stored entry.
        assertEquals("[]", backend.data.getAsJsonObject("mall").getAsJsonObject("favourites")
                .getAsJsonArray(MallScreens.MEMBER).toString());
    }

    @Test
    public void aProductThatFailsToLoadEndsTheWaitAndSaysSo() {
        // open waits until the guess-like grid has rows, so clicking position 0 below has an item
        // to open.
        AdapterView<?> like = (AdapterView<?>) MallScreens.open(backend).findViewById(R.id.guess_love_gridview);
        // The route is set after the mall has loaded, so only the product-detail request fails and
        // the mall's own lists are unaffected.
        backend.route("/service/productDetails/get_product/", request -> Backend.Answer.serverError());
        MallGoodsDetailActivity detail = MallBrowseTest.clickItem(like, 0);
        // Read right after the click, so the latest dialog is the loading dialog the detail screen
        // shows while it waits.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor("the end of the wait", () -> !loading.isShowing());
        assertEquals("加载失败", StartTest.toastText());
        // No product data arrived, so the name view stays empty.
        assertEquals("", MallBrowseTest.text(detail.getWindow().getDecorView(), R.id.mall_goods_detail_name));
    }

    @Test
    public void pullingUpPastTheLastPageOnlyTellsSo() {
        MallMainActivity mall = MallScreens.open(backend);
        // The ad_b_two plate opens the goods list used for the paging check.
        MallGoodsListActivity list = Screens.open(mall.findViewById(R.id.ad_b_two));
        PullToRefreshGridView refresh = (PullToRefreshGridView) list.findViewById(R.id.mall_goods_gridview);
        GridView grid = refresh.getRefreshableView();
        // two dresses: one page
        Screens.waitFor("dresses", () -> grid.getCount() == 2);
        // The pull-up handler is called directly rather than through a gesture; idle then lets the
        // request and its toast finish.
        list.onPullUpToRefresh(refresh);
        Screens.idle();
        assertEquals(Screens.app().getString(R.string.pull_up_To_tip), StartTest.toastText());
        // The count stays at 2, so the pull-up added no rows and only showed the last-page tip.
        assertEquals(2, grid.getCount());
    }

    @Test
    public void aWebPlateOpensItsPage() {
        MallMainActivity mall = MallScreens.open(backend);
        LinearLayout plates = (LinearLayout) mall.findViewById(R.id.mall_ad_layout);
        // The plate at child index 2 is the web plate; its URL travels in the
        // "WebBrowseActivity.url" extra of the started page.
        WebBrowseActivity page = Screens.open(plates.getChildAt(2));
        assertEquals("http://203.0.113.10:3080/app-web/activity/new.html",
                page.getIntent().getStringExtra("WebBrowseActivity.url"));
    }
}
