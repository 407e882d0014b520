/*
 * Tests the outfit item list, the cart and order creation against a fresh backend for each test.
 * Cart contents are seeded with MallScreens.putInCart and read back with MallScreens.cart, so each
 * test checks both what the screens show and what the backend stored. openCart reaches the cart
 * from the mall home and waits for its first group. child and group build rows straight from the
 * expandable adapter with no convert view, so each call gives a view built from the adapter's data
 * at that moment. Row edits come between two clicks on a shop's edit button, and the second click
 * shows a loading dialog that the tests wait on.
 */
package com.renrerix.dafan.mall;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.ui.MallGoodsCartActivity;
import com.renrerix.dafan.mall.ui.MallGoodsMatchListActivity;
import com.renrerix.dafan.mall.ui.MallOrderCreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The outfit's items and the cart. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest {

    /**
     * Replaced before each test, so cart and order changes never cross between tests.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Runs after every test, including failed ones.
        backend.stop();
    }

    /**
     * Waits until the cart shows at least one group, so callers must have put items in the
     * backend's cart first or the wait can't succeed.
     */
    static MallGoodsCartActivity openCart(Backend backend) {
        MallGoodsCartActivity cart = Screens.open(MallScreens.open(backend).findViewById(R.id.mall_cart));
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        Screens.waitFor("cart", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        return cart;
    }

    static View child(MallGoodsCartActivity cart, int group, int child) {
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    static View group(MallGoodsCartActivity cart, int group) {
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        // Asks for the group view as expanded, which is the state in which its children are shown.
        return list.getExpandableListAdapter().getGroupView(group, true, null, list);
    }

    static String total(MallGoodsCartActivity cart) {
        // The total is the label of a CheckBox; clicking that box checks every item.
        return ((CheckBox) cart.findViewById(R.id.total_money)).getText().toString();
    }

    @Test
    public void outfitItemsAreCheckedCountedAndAddedToTheCart() {
        // Logs in MallScreens.MEMBER so that the cart and order calls run as that member.
        Members.logIn(backend, MallScreens.MEMBER);
        // the outfit page asks for the items CollocationDetailActivity starts it with
        MallGoodsMatchListActivity match = Screens.start(new Intent(Screens.app(), MallGoodsMatchListActivity.class)
                .putExtra("MallGoodsMatchListActivity", "878,829,826,819"));
        ListView items = (ListView) match.findViewById(R.id.mall_goods_match_list);
        // The four ids in the extra give four rows.
        Screens.waitFor("items", () -> items.getCount() == 4);
        View dress = items.getAdapter().getView(0, null, items);
        // Checking the first row makes the total that item's price, ￥199.00.
        dress.findViewById(R.id.check).performClick();
        Screens.idle();
        CheckBox total = (CheckBox) match.findViewById(R.id.total_collocation_money);
        assertEquals("合计：￥199.00", total.getText().toString());
        // the total follows the quantity at once
        dress.findViewById(R.id.add_product).performClick();
        Screens.idle();
        // One more of the dress doubles its share: 2 × 199.00 = 398.00.
        assertEquals("合计：￥398.00", total.getText().toString());
        // Clicking the total checks all four items, and the total becomes their sum, 735.00.
        total.performClick();
        assertEquals("合计：￥735.00", total.getText().toString());
        match.findViewById(R.id.add_cart).performClick();
        // All four checked items are sent. The dress goes in as SKU 8781 with the quantity of 2
        // set above.
        Screens.waitFor("cart", () -> MallScreens.cart(backend).size() == 4);
        assertEquals("{\"id\":\"1\",\"productId\":\"8781\",\"quantity\":\"2\"}", MallScreens.cart(backend).get(0).toString());

        // buy now: the order of the outfit's goods takes each one's first SKU in stock
        MallOrderCreateActivity create = Screens.open(match.findViewById(R.id.buy_now));
        // The order screen loads the receiver from the backend, so its name is waited for.
        Screens.waitFor("the receiver", () -> "范小美".equals(MallBrowseTest.text(create.getWindow().getDecorView(), R.id.user_name)));
        ((RadioButton) create.findViewById(R.id.alipay_button)).setChecked(true);
        create.findViewById(R.id.mall_order_ensure).performClick();
        // The screen finishes once the order is sent. The new order is the seventh entry, after
        // the orders already in the seed.
        Screens.waitFor("the order", create::isFinishing);
        JsonObject order = backend.data.getAsJsonObject("orders").getAsJsonArray("orders").get(6).getAsJsonObject();
        assertEquals("8781", order.getAsJsonArray("orderItems").get(0).getAsJsonObject().getAsJsonObject("product").get("id").getAsString());
    }

    @Test
    public void cartGroupsByShopTotalsTheCheckedAndChangesTheBackendsCart() {
        // Group 0 ends up holding 8781 and 8291, and group 1 holds 8261, as the totals below bear
        // out.
        MallScreens.putInCart(backend, "8781", 1);
        MallScreens.putInCart(backend, "8291", 2);
        MallScreens.putInCart(backend, "8261", 1);
        MallGoodsCartActivity cart = openCart(backend);
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("大范旗舰店", ((CheckBox) group(cart, 0).findViewById(R.id.mall_shop_name)).getText().toString());

        // Checking 8781 alone gives its price, 199.00.
        child(cart, 0, 0).findViewById(R.id.product_state).performClick();
        assertEquals("合计：￥199.00", total(cart));
        // Clicking a shop name checks its whole group: 199 + 129 for 8261 gives 328.00.
        group(cart, 1).findViewById(R.id.mall_shop_name).performClick();
        assertEquals("合计：￥328.00", total(cart));
        // Checking everything adds 8291 twice at 59.00: 328 + 118 = 446.00.
        cart.findViewById(R.id.total_money).performClick();
        assertEquals("合计：￥446.00", total(cart));
        cart.findViewById(R.id.settle_accounts).performClick();
        Intent settle = Screens.nextIntent();
        assertEquals(MallOrderCreateActivity.class.getName(), settle.getComponent().getClassName());
        // The extra holds two entries for three items, as many as there are shops.
        assertEquals(2, settle.getParcelableArrayListExtra("MallOrderDetailActivity.productorders").size());
        // a row opens its own product
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertEquals("8261", Screens.nextIntent().getStringExtra("MallGoodsDetailActivity"));

        // edit the first shop: one more of the first item, then done sends the change
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        child(cart, 0, 0).findViewById(R.id.increase_count).performClick();
        // The second click ends edit mode and sends the changed quantity, showing a loading dialog
        // until the cart reloads.
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor("reloaded", () -> !loading.isShowing());
        assertEquals("2", MallScreens.cart(backend).get(0).getAsJsonObject().get("quantity").getAsString());

        // Delete asks first; the dialog's button id is spelled comfirm.
        child(cart, 1, 0).findViewById(R.id.product_cart_delete).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.comfirm).performClick();
        // The cart goes from three items to two, and since 8261 was its shop's only item, that
        // shop's group goes too.
        Screens.waitFor("deleted", () -> MallScreens.cart(backend).size() == 2);
        Screens.waitFor("one shop left", () -> list.getExpandableListAdapter().getGroupCount() == 1);
    }

    /** A change the backend fails to store is told, and the cart shows what the backend holds. */
    @Test
    public void aFailedSyncSaysSoAndShowsTheStoredCart() {
        MallScreens.putInCart(backend, "8781", 1);
        MallGoodsCartActivity cart = openCart(backend);
        // The route is replaced only after the cart has loaded, so only the update call gets the
        // server error.
        backend.route("/service/cart/update_cartItem/", request -> Backend.Answer.serverError());
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        child(cart, 0, 0).findViewById(R.id.increase_count).performClick();
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor("the reload", () -> !loading.isShowing());
        assertEquals("修改失败", StartTest.toastText());
        // The row shows the stored quantity, 1, and not the edited 2.
        assertEquals("1", ((TextView) child(cart, 0, 0).findViewById(R.id.cart_item_count)).getText().toString());
    }

    /** Both rows of a shop deleted before the first answer: each answer removes its own row. */
    @Test
    public void twoDeletesSentBeforeTheirAnswersRemoveBothRows() {
        MallScreens.putInCart(backend, "8781", 1);
        MallScreens.putInCart(backend, "8291", 2);
        MallGoodsCartActivity cart = openCart(backend);
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.mall_goods_cart_list);
        // Both items belong to the one shop, so group 0 has two children.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        // The backend answers under its own lock, so holding it keeps both answers back.
        synchronized (backend) {
            // Both deletes are confirmed while the answers are held back. Each answer must remove
            // its own row, so once the lock is released the cart and the shop's group both end up
            // empty.
            for (int row = 0; row < 2; row++) {
                child(cart, 0, row).findViewById(R.id.product_cart_delete).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
            }
        }
        Screens.waitFor("deleted", () -> MallScreens.cart(backend).size() == 0);
        Screens.waitFor("no shop left", () -> list.getExpandableListAdapter().getGroupCount() == 0);
    }

    @Test
    public void theSelectorDialogChangesTheItemsSku() {
        MallScreens.putInCart(backend, "8781", 1);
        MallGoodsCartActivity cart = openCart(backend);
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        child(cart, 0, 0).findViewById(R.id.edit_product_attr).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        RadioGroup styles = (RadioGroup) selector.findViewById(R.id.mall_goods_style_list);
        RadioGroup sizes = (RadioGroup) selector.findViewById(R.id.mall_goods_size_list);
        // The style and size choices load asynchronously: two styles, three sizes.
        Screens.waitFor("choices", () -> styles.getChildCount() == 2 && sizes.getChildCount() == 3);
        styles.check(styles.getChildAt(1).getId());
        sizes.check(sizes.getChildAt(2).getId());
        // red L has no SKU: the choice is refused
        styles.check(styles.getChildAt(0).getId());
        selector.findViewById(R.id.add_product_cart_ensure).performClick();
        assertEquals("库存不足，试试其他款式", StartTest.toastText());
        // The second style with L is a pair that has a SKU. The ensure button accepts it, and the
        // second edit click sends it, so the backend's item becomes 8784.
        styles.check(styles.getChildAt(1).getId());
        selector.findViewById(R.id.add_product_cart_ensure).performClick();
        group(cart, 0).findViewById(R.id.mall_shop_edit).performClick();
        Screens.waitFor("new SKU", () -> MallScreens.cart(backend).get(0).getAsJsonObject()
                .get("productId").getAsString().equals("8784"));
        // the loading dialog that "done" shows goes away with the reloaded cart
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor("reloaded", () -> !loading.isShowing());
        // The reloaded row shows the new SKU's size, L.
        assertEquals("尺码　L", MallBrowseTest.text(child(cart, 0, 0), R.id.product_params_size));
    }
}
