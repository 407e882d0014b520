/*
 * Drives the mall's browsing screens under Robolectric against a backend started fresh before each
 * test and stopped after it. Each test opens the mall home with MallScreens.open, then moves on by
 * switching a tab, clicking a view with Screens.open or clicking an adapter row with clickItem.
 * Because lists fill in asynchronously, every assertion on a list comes after Screens.waitFor has
 * seen the seeded count. The static helpers clickItem, text and names are shared with the cart and
 * product tests in this package. The last test edits backend.data before opening the mall, so the
 * home loads the changed seed.
 */
package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.mall.ui.MallClassifyProductListActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallGoodsListActivity;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.mall.ui.MallSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Categories, tags, search and the product list. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    /**
     * A new backend for each test, so seed changes made by one test never reach another.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Runs before every test; if Backend.start throws, the test fails before it begins.
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Runs after every test, including failed ones, and stops the backend that startBackend
        // made.
        backend.stop();
    }

    /**
     * The row view comes from the adapter rather than from the list's children, and the position
     * is passed as both position and row id. Idling the looper lets the click's activity start.
     * The result is whatever Screens.next gives, typed by the caller's assignment.
     */
    static <T extends android.app.Activity> T clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.idle();
        return Screens.next();
    }

    /**
     * Fails with a ClassCastException if id names a view that isn't a TextView, and with a
     * NullPointerException if root holds no view with that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The names a product list adapter shows, in order. */
    static String names(AdapterView<?> list) {
        // Each item is cast to Product, so this only works on product list adapters. Names are
        // joined with single spaces and the last space is trimmed: two products give "印花T恤 纯棉T恤",
        // and an empty adapter gives "".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((Product) list.getAdapter().getItem(i)).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void categoryGroupsShowTheirChildrenAndAChildOpensItsProducts() {
        MallMainActivity mall = MallScreens.open(backend);
        // 1 is the index MallScreens.tab is given for the category radio button.
        MallScreens.tab(mall, R.id.goods_category_radiobutton, 1);
        ListView groups = (ListView) mall.findViewById(R.id.mall_product_category_group_list);
        GridView children = (GridView) mall.findViewById(R.id.mall_product_category_child_grid);
        // The seed has two top-level category groups. The wait also makes sure the children grid
        // has been filled for the first group.
        Screens.waitFor("categories", () -> groups.getCount() == 2);
        assertEquals("连衣裙", text(children.getAdapter().getView(0, null, children), R.id.product_child_category_name));
        // Clicking the second group refills the same children grid, so its first child changes
        // from 连衣裙 to 衬衫.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 1);
        Screens.idle();
        assertEquals("衬衫", text(children.getAdapter().getView(0, null, children), R.id.product_child_category_name));
        MallGoodsListActivity list = clickItem(children, 0);
        // getRefreshableView unwraps the pull-to-refresh wrapper to reach the GridView that holds
        // the adapter.
        AdapterView<?> grid = ((PullToRefreshGridView) list.findViewById(R.id.mall_goods_gridview)).getRefreshableView();
        Screens.waitFor("shirts", () -> grid.getCount() == 1);
        assertEquals("条纹衬衫", names(grid));
    }

    @Test
    public void aTagOpensItsProductsAndThoseOpenTheProductPage() {
        MallMainActivity mall = MallScreens.open(backend);
        // 2 is the index given for the tag tab; its list holds one row per tag group.
        MallScreens.tab(mall, R.id.goods_cart_radiobutton, 2);
        ListView groups = (ListView) mall.findViewById(R.id.listview);
        Screens.waitFor("tag groups", () -> groups.getCount() == 2);
        View group = groups.getAdapter().getView(0, null, groups);
        assertEquals("风格", text(group, R.id.groupname));
        // Each group row carries its own grid of tags, and the first tag opens that tag's product
        // list.
        MallClassifyProductListActivity tagged = clickItem((GridView) group.findViewById(R.id.gridView), 0);
        PullToRefreshGridView refresh = (PullToRefreshGridView) tagged.findViewById(R.id.mall_goods_gridview);
        GridView grid = refresh.getRefreshableView();
        Screens.waitFor("summer products", () -> grid.getCount() == 4);
        ((PullToRefreshBase.OnRefreshListener2) tagged).onPullUpToRefresh(refresh);
        // A pull-up appends the second page to the first, so the count grows from 4 to 5.
        Screens.waitFor("second page", () -> grid.getCount() == 5);
        MallGoodsDetailActivity product = clickItem(grid, 0);
        // The detail page receives the product id in an extra keyed by its own class name.
        assertEquals("877", product.getIntent().getStringExtra("MallGoodsDetailActivity"));
    }

    @Test
    public void searchWordsAndHotTagsOpenMatchingProductsAndHotAdsOpenTheirPage() {
        // Clicking the home's search box opens the search screen.
        MallSearchActivity search = Screens.open(MallScreens.open(backend).findViewById(R.id.search_edit));
        EditText box = (EditText) search.findViewById(R.id.title_bar_search_edittext);
        box.setText("T恤");
        MallGoodsListActivity list = Screens.open(search.findViewById(R.id.title_bar_search));
        AdapterView<?> grid = ((PullToRefreshGridView) list.findViewById(R.id.mall_goods_gridview)).getRefreshableView();
        Screens.waitFor("T-shirts", () -> grid.getCount() == 2);
        assertEquals("印花T恤 纯棉T恤", names(grid));

        // the hot tags are the first tag group of classify.json
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.multiLineCheckGroup);
        // Clicking a hot tag only copies its text into the box, so the search button has to be
        // pressed again to open the matches.
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(1).performClick();
        assertEquals("连衣裙", box.getText().toString());
        list = Screens.open(search.findViewById(R.id.title_bar_search));
        AdapterView<?> dresses = ((PullToRefreshGridView) list.findViewById(R.id.mall_goods_gridview)).getRefreshableView();
        Screens.waitFor("dresses", () -> dresses.getCount() == 2);

        GridView ads = (GridView) search.findViewById(R.id.hot_gridview);
        Screens.waitFor("hot ads", () -> ads.getCount() == 2);
        // The ad opens a web page, so only its intent is checked, through Screens.nextIntent, and
        // no activity is built from it.
        clickItemIntent(ads, 1);
        assertEquals("http://203.0.113.10:3080/app-web/activity/new.html",
                Screens.nextIntent().getStringExtra("WebBrowseActivity.url"));
    }

    /**
     * Works like clickItem, but leaves the started intent for the caller to read.
     */
    private static void clickItemIntent(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.idle();
    }

    @Test
    public void productListTogglesSortsPagesAndOpensAProduct() {
        // Repeats the first plate's second entry at the end before the mall loads, so the banner
        // gets one more page than the seed gives.
        JsonArray images = backend.data.getAsJsonObject("mall").getAsJsonArray("plates").get(0).getAsJsonObject()
                .getAsJsonArray("modelPlateShopIndexDetails");
        images.add(images.get(1));
        MallMainActivity mall = MallScreens.open(backend);
        // the banner's first page lists the summer products, and its dot is the one lit
        ViewPager banner = (ViewPager) mall.findViewById(R.id.mall_home_autoScrollViewPager);
        // The dot lit in the indicator is the one at the banner's current page index.
        assertTrue(((ViewGroup) mall.findViewById(R.id.circle_indicator)).getChildAt(banner.getCurrentItem()).isSelected());
        MallGoodsListActivity list = Screens.open(banner.getChildAt(0));
        PullToRefreshGridView refresh = (PullToRefreshGridView) list.findViewById(R.id.mall_goods_gridview);
        GridView grid = refresh.getRefreshableView();
        Screens.waitFor("summer products", () -> grid.getCount() == 4);
        assertEquals("雪纺连衣裙 碎花连衣裙 印花T恤 纯棉T恤", names(grid));
        list.onPullUpToRefresh(refresh);
        Screens.waitFor("second page", () -> grid.getCount() == 5);

        // The first click on the price button sorts ascending and labels it 价格↑, and the second
        // sorts descending. zonghe then returns to score order. Only the first two names are
        // checked after each sort.
        list.findViewById(R.id.jiage).performClick();
        Screens.waitFor("price up", () -> names(grid).startsWith("纯棉T恤 印花T恤"));
        assertEquals("价格↑", text(list.getWindow().getDecorView(), R.id.jiage));
        list.findViewById(R.id.jiage).performClick();
        Screens.waitFor("price down", () -> names(grid).startsWith("雪纺连衣裙 碎花连衣裙"));
        list.findViewById(R.id.zonghe).performClick();
        Screens.waitFor("score", () -> names(grid).startsWith("碎花连衣裙 雪纺连衣裙"));

        // The display-way button shows the list view and makes the grid INVISIBLE. The grid's
        // adapter still answers, so clickItem on it still opens a product.
        list.findViewById(R.id.mall_goods_display_way).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.mall_goods_listview).getVisibility());
        assertEquals(View.INVISIBLE, refresh.getVisibility());
        // After the score sort the second row is 雪纺连衣裙, and its page receives id 877.
        MallGoodsDetailActivity product = clickItem(grid, 1);
        assertEquals("877", product.getIntent().getStringExtra("MallGoodsDetailActivity"));
    }
}
