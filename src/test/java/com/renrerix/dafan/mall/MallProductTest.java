/*
 * Checks the product detail page, its info tabs and its shop against a fresh backend for each
 * test. dress clicks the first "guess you like" item on the mall home and waits until the product
 * name shows, so callers start from the loaded page of product 878. Adding to the cart goes
 * through a style and size sheet, and the chosen pair decides which SKU the backend's cart
 * receives. The shop test changes backend.data while the shop is open, then pulls down to refresh
 * and see the change.
 */
package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsCommentFragment;
import com.renrerix.dafan.mall.ui.MallGoodsDetailsFragment;
import com.renrerix.dafan.mall.ui.MallGoodsInfoActivity;
import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.mall.ui.MallGoodsParamsFragment;
import com.renrerix.dafan.mall.ui.MallShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The product page and the shop. */
@RunWith(RobolectricTestRunner.class)
public class MallProductTest {

    /**
     * Started anew before each test and stopped after it, like the other mall tests.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The mall home's best rated product, 碎花连衣裙 (878), opened from "guess you like". */
    static MallGoodsDetailActivity dress(Backend backend) {
        AdapterView<?> like = (AdapterView<?>) MallScreens.open(backend).findViewById(R.id.guess_love_gridview);
        MallGoodsDetailActivity detail = MallBrowseTest.clickItem(like, 0);
        // The details load asynchronously; a non-empty name means the page has been filled.
        Screens.waitFor("product", () -> MallBrowseTest.text(detail.getWindow().getDecorView(), R.id.mall_goods_detail_name).length() > 0);
        return detail;
    }

    @Test
    public void chosenStyleAndSizePickTheSkuThatGoesInTheCart() {
        MallGoodsDetailActivity detail = dress(backend);
        assertEquals("碎花连衣裙", MallBrowseTest.text(detail.getWindow().getDecorView(), R.id.mall_goods_detail_name));
        assertEquals("￥199.00", MallBrowseTest.text(detail.getWindow().getDecorView(), R.id.mall_goods_detail_price));
        assertEquals("库存：10", MallBrowseTest.text(detail.getWindow().getDecorView(), R.id.mall_goods_detail_stock));
        // One indicator dot per product image, so two dots for two images.
        assertEquals(2, ((android.widget.LinearLayout) detail.findViewById(R.id.mall_goods_detail_indicator)).getChildCount());
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.mall_goods_detail_guess_like)).getAdapter().getItemCount());
        assertEquals(2, ((ListView) detail.findViewById(R.id.mall_goods_detail_comment_list)).getCount());

        detail.findViewById(R.id.mall_goods_detail_add_cart).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RadioGroup styles = (RadioGroup) sheet.findViewById(R.id.mall_goods_style_list);
        RadioGroup sizes = (RadioGroup) sheet.findViewById(R.id.mall_goods_size_list);
        styles.check(styles.getChildAt(0).getId());
        sizes.check(sizes.getChildAt(1).getId());
        // The first style with the second size shows that SKU's own stock, 3, in place of the
        // product's 10.
        assertEquals("库存：3", MallBrowseTest.text(sheet.getWindow().getDecorView(), R.id.mall_product_stockcount));
        // Raises the quantity from 1 to 2 before it is sent.
        sheet.findViewById(R.id.add_product).performClick();
        assertEquals("2", MallBrowseTest.text(sheet.getWindow().getDecorView(), R.id.product_num));
        sheet.findViewById(R.id.add_product_cart_ensure).performClick();
        Screens.waitFor("cart", () -> MallScreens.cart(backend).size() == 1);
        JsonObject item = MallScreens.cart(backend).get(0).getAsJsonObject();
        // That style and size pair maps to SKU 8782 of product 878.
        assertEquals("8782", item.get("productId").getAsString());
        assertEquals("2", item.get("quantity").getAsString());

        CheckBox favourite = (CheckBox) detail.findViewById(R.id.mall_goods_detail_collect);
        favourite.performClick();
        // The box is checked once the backend has stored the favourite under the member's id.
        Screens.waitFor("favourite", () -> favourite.isChecked());
        assertTrue(backend.data.getAsJsonObject("mall").getAsJsonObject("favourites")
                .getAsJsonArray(MallScreens.MEMBER).toString().contains("878"));
    }

    @Test
    public void theProductPageOpensItsShopAndItsInfoTabs() {
        MallGoodsDetailActivity detail = dress(backend);
        // Each pair is a tab button and the page index the info screen should open on.
        int[][] tabs = {{R.id.mall_product_details_graphic_details, 0}, {R.id.mall_product_details_product_parameter, 1},
                {R.id.mall_product_details_more_comment, 2}};
        MallGoodsInfoActivity info = null;
        for (int[] tab : tabs) {
            // Each click opens a new info screen; the last one, on the reviews page, is kept for
            // the fragment checks.
            info = Screens.open(detail.findViewById(tab[0]));
            assertEquals("878", info.getIntent().getStringExtra("product_id"));
            assertEquals(tab[1], ((ViewPager) info.findViewById(R.id.noScrollViewPager)).getCurrentItem());
        }
        // the three tabs: two detail images under the introduction, two parameters, two reviews
        ListView details = null;
        ListView params = null;
        View reviews = null;
        // The three tab pages are found by fragment type, so their order in the manager doesn't
        // matter.
        for (Fragment page : info.getSupportFragmentManager().getFragments()) {
            if (page instanceof MallGoodsDetailsFragment) {
                details = (ListView) page.getView();
            } else if (page instanceof MallGoodsParamsFragment) {
                params = (ListView) page.getView();
            } else if (page instanceof MallGoodsCommentFragment) {
                reviews = page.getView();
            }
        }
        // Copied into locals that are never reassigned, because the lambda below can only use
        // effectively final variables.
        ListView detailsList = details;
        ListView paramsList = params;
        View reviewsList = reviews;
        // The details list counts 3: the introduction plus two detail images.
        Screens.waitFor("tabs", () -> detailsList.getAdapter().getCount() == 3 && paramsList.getCount() == 2
                && "共2评价".equals(MallBrowseTest.text(reviewsList, R.id.product_total_comment)));
        assertEquals("材质", MallBrowseTest.text(params.getAdapter().getView(0, null, params), R.id.product_params_name));
        MallShopActivity shop = Screens.open(detail.findViewById(R.id.mall_enter_shop));
        AdapterView<?> grid = (AdapterView<?>) shop.findViewById(R.id.mall_shop_product_grid);
        Screens.waitFor("shop products", () -> grid.getCount() == 3);
        PullToRefreshScrollView refresh = (PullToRefreshScrollView) shop.findViewById(R.id.mall_shop_scrollview);
        // the dress's shop lists its own goods; a product moved into the shop shows after a pull-down
        backend.data.getAsJsonObject("mall").getAsJsonArray("goods").get(3).getAsJsonObject()
                .addProperty("shopId", "1");
        ((PullToRefreshBase.OnRefreshListener) shop).onRefresh(refresh);
        // Gives the refresh 1500 to run before the count is checked.
        Screens.run(1500);
        // The product moved into shop 1 raises the shop's grid from 3 to 4.
        Screens.waitFor("reloaded", () -> grid.getCount() == 4);
        MallGoodsDetailActivity other = MallBrowseTest.clickItem(grid, 0);
        // After the reload the first product in the grid is 877.
        assertEquals("877", other.getIntent().getStringExtra("MallGoodsDetailActivity"));
        // a shop category lists the products of its name
        MallGoodsListActivity shirts = MallBrowseTest.clickItem((AdapterView<?>) shop.findViewById(R.id.mall_shop_category_list), 2);
        AdapterView<?> found = ((PullToRefreshGridView) shirts.findViewById(R.id.mall_goods_gridview)).getRefreshableView();
        Screens.waitFor("shirts", () -> found.getCount() == 1);
    }
}
