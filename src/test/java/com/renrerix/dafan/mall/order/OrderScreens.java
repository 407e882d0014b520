/*
 * Shared base for the order tests. Before each test it starts a fresh backend with member 1 logged
 * in, and after each test it resets the payment switch and stops the backend, so no test sees
 * another's data. The helpers drive the app from home to the order list, its tabs, an order's
 * detail or the order-creation screen. Helpers that return a screen wait until the data it shows
 * has arrived. order and state read the backend's JSON store directly, so tests can check what a
 * click changed on the backend.
 */
package com.renrerix.dafan.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.ui.MallAfterSaleActivity;
import com.renrerix.dafan.mall.ui.MallGoodsCartActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallMainActivity;
import com.renrerix.dafan.mall.ui.MallOrderCreateActivity;
import com.renrerix.dafan.mall.ui.MallOrderDetailActivity;
import com.renrerix.dafan.mall.ui.MallOrderListActivity;
import com.renrerix.dafan.mall.ui.MallOrderListFragment;
import com.renrerix.dafan.mall.ui.MallOrderLogisticsActivity;
import com.renrerix.dafan.mall.ui.MallPublishOrderCommentActivity;
import com.renrerix.dafan.mall.ui.MallPublishProductCommentActivity;
import com.renrerix.dafan.mall.ui.MallReceiveAddressDetailActivity;
import com.renrerix.dafan.mall.ui.MallReceiveAddressListActivity;
import com.renrerix.dafan.mall.ui.MallSelectPayementActivity;

import android.app.Instrumentation;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Reaches the order screens from the app's start: home, the mall tile, then the cart or the user
 * centre's "我的订单", with member 1 signed in. Member 1's seeded orders: 2026001 and 2026006 wait
 * for payment, 2026002 for shipment, 2026003 for receipt, 2026004 for evaluation, 2026005 is
 * finished; the newest comes first in the lists.
 */
public abstract class OrderScreens {

    /**
     * Replaced in startBackend before every test; the helpers that touch data read this field,
     * which is why they are instance methods.
     */
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Members.logIn(backend, "1");
    }

    @After
    public void stopBackend() throws Exception {
        // The payment switch is a static field, so it would outlive the test unless it is reset
        // here.
        Payments.setPaid(false);
        backend.stop();
    }

    /** The text of the app's latest toast, or null. */
    static String toast() {
        // Null until any toast has been shown, so waitFor conditions can compare with equals
        // before the first toast.
        return ShadowToast.getLatestToast() == null ? null : StartTest.toastText();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Linear search of the backend's orders array by sn; an unknown sn fails the test with an
     * AssertionError instead of returning null.
     */
    JsonObject order(String sn) {
        for (JsonElement order : backend.data.getAsJsonObject("orders").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + sn);
    }

    String state(String sn) {
        // The value is a state key such as isWaitPayment or isPutShippingEvaluate, as the tests
        // compare it.
        return order(sn).get("orderfinalStatus").getAsString();
    }

    static MallMainActivity mall() {
        return StartTest.openTile(StartTest.home(), "商城");
    }

    /** The mall's user-centre tab, then "我的订单". */
    static MallOrderListActivity orderList() {
        MallMainActivity mall = mall();
        mall.findViewById(R.id.user_center_radiobutton).performClick();
        // Lets the user-centre tab lay out before its grid is read.
        Screens.idle();
        GridView grid = (GridView) mall.findViewById(R.id.user_funtion_gridView);
        // Clicks position 1 of the function grid with a freshly built cell view.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        return Screens.next();
    }

    static MallOrderListFragment fragment(MallOrderListActivity list, int page) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewPager);
        // The switch is not smooth, so it takes effect at once, and idling lets the page's
        // fragment create its view before getView is read.
        pager.setCurrentItem(page, false);
        Screens.idle();
        return (MallOrderListFragment) ((MainPagerAdapter) pager.getAdapter()).getItem(page);
    }

    static ListView listView(MallOrderListFragment fragment) {
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.mall_my_order_list)).getRefreshableView();
    }

    static ListAdapter rows(ListView listView) {
        // The pull-to-refresh list wraps its rows in a HeaderViewListAdapter; unwrapping it gives
        // an adapter whose position 0 is the first order.
        return ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
    }

    /** The tab's order rows once the backend's page is there. */
    static ListAdapter tab(MallOrderListActivity list, int page, int count) {
        ListView listView = listView(fragment(list, page));
        // Waits for an exact match, so a tab with more or fewer orders than count never satisfies
        // the wait.
        Screens.waitFor(count + " orders", () -> rows(listView).getCount() == count);
        return rows(listView);
    }

    static MallOrderDetailActivity detail(MallOrderListActivity list, int page, int count, int row) {
        ListView listView = listView(fragment(list, page));
        tab(list, page, count);
        // In the wrapped ListView the header takes position 0, so row r is clicked at position r +
        // 1.
        listView.performItemClick(null, row + 1, row + 1);
        MallOrderDetailActivity detail = Screens.next();
        Screens.waitFor("the order", () -> text(detail.findViewById(R.id.mall_order_status)).length() > 0);
        return detail;
    }

    static View action(MallOrderDetailActivity detail, String label) {
        LinearLayout buttons = (LinearLayout) detail.findViewById(R.id.order_handle_layout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE && label.equals(text(button))) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Replaces member 1's cart in the backend with one line per product id, each of quantity 1 and
     * id "c" plus the product id; for example, 8781 gives c8781.
     */
    static void putInCart(Backend backend, String... productIds) {
        JsonObject mall = backend.data.getAsJsonObject("mall");
        JsonArray cart = new JsonArray();
        mall.getAsJsonObject("carts").add("1", cart);
        for (String productId : productIds) {
            JsonObject item = new JsonObject();
            item.addProperty("id", "c" + productId);
            item.addProperty("productId", productId);
            item.addProperty("quantity", "1");
            cart.add(item);
        }
    }

    /** The cart with one item of each shop, checked and settled: the order screen once its preview has loaded. */
    MallOrderCreateActivity settleAndWaitForPreview() {
        putInCart(backend, "8781", "8261");
        MallGoodsCartActivity cart = Screens.open(mall().findViewById(R.id.mall_cart));
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        // The two products come from two shops, so the cart is ready once it shows two groups.
        Screens.waitFor("the cart", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Clicks the total area before settling, which per the method's comment leaves the items
        // checked.
        cart.findViewById(R.id.total_money).performClick();
        MallOrderCreateActivity create = Screens.open(cart.findViewById(R.id.settle_accounts));
        // The preview counts as loaded once the coupon codes view shows any text.
        Screens.waitFor("the preview", () -> text(create.findViewById(R.id.couponCodes_view)).length() > 0);
        return create;
    }

    /** The order screen with its preview and the member's receiver. */
    MallOrderCreateActivity settle() {
        MallOrderCreateActivity create = settleAndWaitForPreview();
        // The receiver's name fills in separately from the preview, so it needs its own wait.
        Screens.waitFor("the receiver", () -> "范小美".equals(text(create.findViewById(R.id.user_name))));
        return create;
    }
}
