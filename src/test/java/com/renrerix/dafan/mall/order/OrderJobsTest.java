/*
 * Runs the mall's order jobs end to end under Robolectric: settling the cart, paying, cancelling,
 * confirming receipt, after-sale, comments and receiver addresses. The backend and the helpers
 * settle, orderList, tab, detail, action, state and order come from OrderScreens. Each test drives
 * its screens by clicks, waits for answers with Screens.waitFor, and then checks on-screen text
 * and the JSON under "orders" and "mall" in backend.data. Orders are looked up by their order
 * number, with state(sn) giving the status string the backend holds.
 */
package com.renrerix.dafan.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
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
import com.renrerix.dafan.bean.mall.Product;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.mall.ui.MallAfterSaleActivity;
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
import com.renrerix.dafan.mall.ui.MallShopActivity;
import com.renrerix.dafan.network.RequestManager2;

import android.app.Instrumentation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The order jobs of the mall, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends OrderScreens {

    @Test
    public void settlingTheCartCreatesAnOrderThatWaitsForPayment() {
        // settle returns the order-create screen for member 1's cart; its receiver address and
        // total come from the backend's data.
        MallOrderCreateActivity create = settle();
        assertEquals("山东省济南市历下区泉城路100号", text(create.findViewById(R.id.user_contect_address)));
        assertEquals("总计：￥328.00", text(create.findViewById(R.id.total_money)));
        // each shop row opens its own shop
        ListView shops = (ListView) create.findViewById(R.id.mall_goods_order_listview);
        // The row at adapter position 2 carries its own shop link, and that shop's grid is
        // expected to show three goods, the first with id 876.
        MallShopActivity shop = Screens.open(shops.getAdapter().getView(2, null, shops).findViewById(R.id.mall_product_shop));
        AdapterView<?> goods = (AdapterView<?>) shop.findViewById(R.id.mall_shop_product_grid);
        Screens.waitFor("the second shop's goods", () -> goods.getCount() == 3);
        assertEquals("876", ((Product) goods.getAdapter().getItem(0)).getId());
        // the coupon counts once, against the goods of both shops
        create.findViewById(R.id.counpon_code_more).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        ListView couponList = (ListView) coupons.findViewById(R.id.coupon_code_listview);
        // The coupon at position 1 is refused for not reaching its minimum spend; the one at
        // position 0 is then accepted.
        couponList.performItemClick(null, 1, 1);
        assertEquals("不满该劵最低消费", StartTest.toastText());
        couponList.performItemClick(null, 0, 0);
        // The total drops from 328.00 to 318.00, so the chosen coupon is subtracted once from the
        // combined goods of both shops.
        assertEquals("总计：￥318.00", text(create.findViewById(R.id.total_money)));
        ((RadioButton) create.findViewById(R.id.alipay_button)).setChecked(true);
        create.findViewById(R.id.mall_order_ensure).performClick();
        // The create screen finishes once the payment answers, so the test waits for that before
        // reading the toast and the backend.
        Screens.waitFor("the payment's answer", create::isFinishing);
        // Payments.setPaid(true) is not called here, and the payment answers with the failure
        // toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The first recorded payment carries the discounted 318.00, and its orderSns lists the
        // created orders, of which the second still waits for payment.
        JsonObject payment = backend.data.getAsJsonObject("orders").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("318.00", payment.get("amount").getAsString());
        assertEquals("isWaitPayment", state(payment.getAsJsonArray("orderSns").get(1).getAsString()));
        // Settling empties member 1's cart in the backend.
        assertEquals(0, backend.data.getAsJsonObject("mall").getAsJsonObject("carts").getAsJsonArray("1").size());
        // After the create screen finishes, the order list is the next screen started; its
        // waiting-for-payment tab then holds four orders.
        MallOrderListActivity list = Screens.next();
        assertEquals(4, tab(list, 1, 4).getCount());
    }

    @Test
    public void withoutAReceiverAddressTheOrderAsksForOneAndIsNotPosted() {
        JsonArray receivers = backend.data.getAsJsonObject("orders").getAsJsonArray("receivers");
        // Gson's asList is a view backed by the array, so removeIf deletes member 1's receivers
        // from the backend data itself.
        receivers.asList().removeIf(receiver -> "1".equals(receiver.getAsJsonObject().get("memberId").getAsString()));
        JsonArray orders = backend.data.getAsJsonObject("orders").getAsJsonArray("orders");
        // The order count is taken before settling, so the check at the end can show that no order
        // was added.
        int before = orders.size();
        MallOrderCreateActivity create = settleAndWaitForPreview();
        // With no receiver stored, the create screen shows its no-address view.
        assertTrue(create.findViewById(R.id.no_receiver_address).isShown());
        create.findViewById(R.id.alipay_button).performClick();
        create.findViewById(R.id.mall_order_ensure).performClick();
        Screens.idle();
        // Confirming only asks for a receiver address, and the order array keeps its earlier size.
        assertEquals("添加收货地址", toast());
        assertEquals(before, orders.size());
    }

    @Test
    public void payingAnOrderAnswersUnpaidAndItStillWaits() {
        // The waiting-for-payment tab holds two rows; the first row's payment button opens the pay
        // screen for an amount of 129.00.
        ListAdapter rows = tab(orderList(), 1, 2);
        View row = rows.getView(0, null, null);
        MallSelectPayementActivity pay = Screens.open(row.findViewById(R.id.payment_button));
        assertEquals("￥129.00", text(pay.findViewById(R.id.payment_money)));
        pay.findViewById(R.id.alipay_button).performClick();
        Screens.waitFor("the payment's answer", pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // After the failed payment the order keeps its waiting-for-payment state.
        assertEquals("isWaitPayment", state("2026006"));
    }

    @Test
    public void aPaidPaymentMovesTheOrderToWaitingForShipment() {
        // This makes the next payment answer as paid, so the same order can move on to waiting for
        // shipment.
        Payments.setPaid(true);
        MallOrderDetailActivity detail = detail(orderList(), 1, 2, 0);
        assertEquals("等待付款", text(detail.findViewById(R.id.mall_order_status)));
        action(detail, "付款").performClick();
        // The detail screen starts payment for a result; the intent is read from the shadow and
        // the pay screen is started by hand.
        Intent payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        MallSelectPayementActivity pay = Screens.start(payIntent);
        pay.findViewById(R.id.alipay_button).performClick();
        Screens.waitFor("the payment's answer", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("isWaitShippingStatus", state("2026006"));
        // The pay screen's result code and intent are handed back to the detail screen, as on a
        // real return, and the detail then shows the order as waiting for shipment.
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Screens.waitFor("the paid order", () -> "等待发货".equals(text(detail.findViewById(R.id.mall_order_status))));
    }

    @Test
    public void orderTabsListTheirStatesPageAndFollowTheRowButtons() {
        MallOrderListActivity list = orderList();
        // The waiting-for-shipment, waiting-for-receipt and waiting-for-evaluation tabs each list
        // one order.
        assertEquals(1, tab(list, 2, 1).getCount());
        assertEquals(1, tab(list, 3, 1).getCount());
        assertEquals(1, tab(list, 4, 1).getCount());
        // The all-orders fragment is taken before tabbing, so the pull-up below goes to that same
        // fragment.
        MallOrderListFragment all = fragment(list, 0);
        tab(list, 0, 5);
        // The pull-up is called with a null view; the all tab is expected at 5 before this call
        // and at 6 after it.
        all.onPullUpToRefresh(null);
        tab(list, 0, 6);

        // cancel the first order waiting for payment
        ListAdapter waiting = tab(list, 1, 2);
        // Cancelling needs the confirm click in the dialog that follows; the tab then drops from
        // two rows to one.
        waiting.getView(0, null, null).findViewById(R.id.cancel_order_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        Screens.waitFor("cancelled", () -> "isFinalCancel".equals(state("2026006")));
        tab(list, 1, 1);

        // confirm the receipt of the shipped order: it waits for evaluation, and the comment screen opens
        tab(list, 3, 1).getView(0, null, null).findViewById(R.id.comfirm_receving_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        Screens.waitFor("received", () -> "isPutShippingEvaluate".equals(state("2026003")));
        // The comment screen starts after the backend answers, so the test waits until a started
        // activity is queued before reading it.
        Screens.waitFor("comment screen", () -> shadowOf(Screens.app()).peekNextStartedActivity() != null);
        assertEquals(MallPublishOrderCommentActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void orderDetailShowsTheOrderAndItsItems() {
        // Opens the detail of the first order in the waiting-for-receipt tab.
        MallOrderDetailActivity detail = detail(orderList(), 3, 1, 0);
        assertEquals("等待收货", text(detail.findViewById(R.id.mall_order_status)));
        assertEquals("收货人: 范小美", text(detail.findViewById(R.id.member_name_view)));
        assertEquals("收货地址: 山东省济南市历下区泉城路100号", text(detail.findViewById(R.id.member_address_view)));
        assertEquals("￥118.00", text(detail.findViewById(R.id.payment_reality_view)));
        // The detail also shows how many days remain before receipt is confirmed automatically.
        assertEquals("距离自动收货还有　10天", text(detail.findViewById(R.id.auto_comfirm_order_time)));
        ListView items = (ListView) detail.findViewById(R.id.orderItem_listview);
        View item = items.getAdapter().getView(0, null, items);
        assertEquals("纯棉T恤", text(item.findViewById(R.id.mall_order_product_name)));
        assertEquals("x2", text(item.findViewById(R.id.mall_order_product_count)));
        action(detail, "延长收货").performClick();
        // Extending the receipt time sets isDelay on the stored order, which the test polls for.
        Screens.waitFor("extended", () -> order("2026003").get("isDelay").getAsBoolean());
        // Tapping an item opens the goods detail, with the product id in the
        // "MallGoodsDetailActivity" extra.
        items.performItemClick(item, 0, 0);
        Intent product = Screens.nextIntent();
        assertEquals(MallGoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("8291", product.getStringExtra("MallGoodsDetailActivity"));
        // The item's handle button opens the after-sale screen.
        item.findViewById(R.id.product_handle_button).performClick();
        assertEquals(MallAfterSaleActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void confirmingTheReceiptInTheDetailShowsTheOrderWaitingForEvaluation() {
        MallOrderDetailActivity detail = detail(orderList(), 3, 1, 0);
        action(detail, "确认收货").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        // Read after the confirm click, so this is the loading dialog, which must be closed once
        // the order shows as waiting for evaluation.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor("the received order", () -> "等待评价".equals(text(detail.findViewById(R.id.mall_order_status))));
        assertEquals("isPutShippingEvaluate", state("2026003"));
        assertFalse(loading.isShowing());
    }

    @Test
    public void logisticsShowTheCarriersTrackingPage() {
        MallOrderDetailActivity detail = detail(orderList(), 3, 1, 0);
        MallOrderLogisticsActivity logistics = Screens.open(action(detail, "查询物流"));
        WebView page = (WebView) logistics.findViewById(R.id.mall_product_logistics_view);
        // The tracking URL is loaded after the screen opens, so the test waits until the WebView
        // has loaded one.
        Screens.waitFor("the tracking page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The expected URL is built from the carrier and the tracking number of the shipped order.
        assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1002003004&callbackurl=finish",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void afterSaleRecordsTheRefundWithItsReasonAndPhotos() {
        // Opens the detail of the order in the waiting-for-shipment tab, whose first item opens
        // the after-sale screen.
        MallOrderDetailActivity detail = detail(orderList(), 2, 1, 0);
        ListView items = (ListView) detail.findViewById(R.id.orderItem_listview);
        MallAfterSaleActivity afterSale = Screens.open(
                items.getAdapter().getView(0, null, items).findViewById(R.id.product_handle_button));
        afterSale.findViewById(R.id.post_photo_image).performClick();
        // The photo button starts the album for a result, with a limit of 3 in the
        // "PhotoAlbumsActivity" extra.
        Intent album = shadowOf(afterSale).getNextStartedActivityForResult().intent;
        assertEquals(PhotoAlbumsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(3, album.getIntExtra("PhotoAlbumsActivity", 0));
        ArrayList<PhotoUpImageItem> photos = new ArrayList<PhotoUpImageItem>();
        for (int i = 0; i < 3; i++) {
            PhotoUpImageItem photo = new PhotoUpImageItem();
            photo.setPath("/sdcard/DCIM/" + i + ".jpg");
            photos.add(photo);
        }
        // Three photos are handed back with result code 2002, as the album would answer.
        shadowOf(afterSale).receiveResult(album, 2002, new Intent().putParcelableArrayListExtra("PhotoAlbumsActivity", photos));
        // The photo strip then has four children, and the add-photo control is hidden since the
        // limit of 3 is reached.
        assertEquals(4, ((LinearLayout) afterSale.findViewById(R.id.photo_post_image)).getChildCount());
        assertEquals(View.GONE, afterSale.findViewById(R.id.post_photo_image).getVisibility());
        ((RadioGroup) afterSale.findViewById(R.id.afater_sale_type_radioGroup)).check(R.id.money_return_radioButton);
        ((EditText) afterSale.findViewById(R.id.problem_edittext)).setText("尺码不合适");
        afterSale.findViewById(R.id.comfirm_button).performClick();
        // The test waits for any toast as the sign that the backend has answered the request.
        Screens.waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("isRefunded", state("2026002"));
        assertEquals("申请已经提交", StartTest.toastText());
        JsonObject refund = backend.data.getAsJsonObject("orders").getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertEquals("尺码不合适", refund.get("cause").getAsString());
        // The refund record keeps the typed cause, and its state is stored as "1".
        assertEquals("1", refund.get("state").getAsString());
    }

    @Test
    public void orderAndProductCommentsAreStoredAndReviewed() {
        // The waiting-for-evaluation tab has one row; its evaluate button opens the order-rating
        // screen.
        ListAdapter rows = tab(orderList(), 4, 1);
        MallPublishOrderCommentActivity rating = Screens.open(rows.getView(0, null, null).findViewById(R.id.evaluate_order_button));
        ListView items = (ListView) rating.findViewById(R.id.mall_product_listview);
        MallPublishProductCommentActivity comment = Screens.open(
                items.getAdapter().getView(0, null, items).findViewById(R.id.product_handle_button));
        RadioGroup scores = (RadioGroup) comment.findViewById(R.id.comment_rate_radioGroup);
        // Checking the button at child index 4 stores a score of 5.
        scores.check(scores.getChildAt(4).getId());
        ((EditText) comment.findViewById(R.id.product_comment_view)).setText("版型很好");
        // Four typed characters show as 4 of a 200-character limit.
        assertEquals("4/200", text(comment.findViewById(R.id.input_tip_view)));
        comment.findViewById(R.id.submit_comment_button).performClick();
        Screens.waitFor("the comment", comment::isFinishing);
        JsonArray reviews = backend.data.getAsJsonObject("mall").getAsJsonArray("reviews");
        JsonObject review = reviews.get(reviews.size() - 1).getAsJsonObject();
        assertEquals("826", review.get("goodsId").getAsString());
        assertEquals("版型很好", review.get("content").getAsString());
        assertEquals(5, review.get("score").getAsInt());
        // Once an item is reviewed, its handle button is hidden on the rating screen's list.
        Screens.waitFor("the item reviewed", () -> items.getAdapter().getView(0, null, items)
                .findViewById(R.id.product_handle_button).getVisibility() == View.GONE);

        ((RatingBar) rating.findViewById(R.id.product_description_rating)).setRating(5);
        ((RatingBar) rating.findViewById(R.id.product_logistics_rating)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.service_rating)).setRating(3);
        // The logistics rating set to 4 is stored on the order as sticsService "4", and the order
        // ends in its final state.
        rating.findViewById(R.id.publish_comment_button).performClick();
        Screens.waitFor("the rating", rating::isFinishing);
        assertEquals("isFinalFinish", state("2026004"));
        assertEquals("4", order("2026004").get("sticsService").getAsString());
    }

    @Test
    public void addressesAreAddedMadeDefaultAndDeletedAndTheOrderShowsTheChosenOne() {
        // settle opens the create screen, and its more button opens the receiver address list.
        MallOrderCreateActivity create = settle();
        MallReceiveAddressListActivity addresses = Screens.open(create.findViewById(R.id.more));
        ListView list = (ListView) addresses.findViewById(R.id.mall_receive_address_listview);
        // The list loads its single stored address before the add form is opened from the title
        // bar.
        Screens.waitFor("the addresses", () -> list.getAdapter().getCount() == 1);
        MallReceiveAddressDetailActivity form = Screens.open(addresses.findViewById(R.id.title_bar_sub_heading));
        ((EditText) form.findViewById(R.id.user_name)).setText("范大美");
        ((EditText) form.findViewById(R.id.user_phone_number)).setText("13900000002");
        ((EditText) form.findViewById(R.id.user_postacode)).setText("250001");
        ((EditText) form.findViewById(R.id.user_detail_address)).setText("经十路1号");
        form.findViewById(R.id.receiver_region).performClick();
        // Confirming the region dialog fills in the region field, which the test checks is not
        // empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        assertTrue(text(form.findViewById(R.id.receiver_region)).length() > 0);
        form.findViewById(R.id.ensure).performClick();
        Screens.waitFor("saved", form::isFinishing);
        // The form finishes on save and the list reloads to two addresses.
        Screens.waitFor("two addresses", () -> list.getAdapter().getCount() == 2);

        View second = list.getAdapter().getView(1, null, list);
        second.findViewById(R.id.is_default_address).performClick();
        // The row is fetched again from the adapter, since only the reloaded row shows the new
        // default as checked.
        Screens.waitFor("the new default", () -> ((CheckBox) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.is_default_address)).isChecked());
        list.getAdapter().getView(0, null, list).findViewById(R.id.mall_receive_address_delete).performClick();
        // Deleting the first address leaves one receiver in the backend.
        Screens.waitFor("deleted", () -> backend.data.getAsJsonObject("orders").getAsJsonArray("receivers").size() == 1);

        // back on the order screen, which reloads its preview as it resumes
        new Instrumentation().callActivityOnResume(create);
        Screens.waitFor("the chosen receiver", () -> "范大美".equals(text(create.findViewById(R.id.user_name))));
    }
}
