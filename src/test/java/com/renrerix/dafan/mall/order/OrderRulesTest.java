/*
 * Checks the mall's order rules through the real screens, against the backend that OrderScreens
 * starts fresh before each test. It covers which actions each order state offers in the list rows
 * and in the detail screen, and what a failed reminder or cancel leaves behind. It also checks
 * that the receipt extension works once, the field checks of the address and comment forms, the
 * buy-now path and the after-sale photo slot. Each test walks from the home screen through the
 * OrderScreens helpers, then confirms the effect by reading widget state or the backend's JSON
 * data directly. Tabs are addressed by pager page and expected row count, and rows are read only
 * after that count has appeared.
 */
package com.renrerix.dafan.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RadioGroup;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.mall.ui.MallAfterSaleActivity;
import com.renrerix.dafan.mall.ui.MallGoodsDetailActivity;
import com.renrerix.dafan.mall.ui.MallOrderCreateActivity;
import com.renrerix.dafan.mall.ui.MallOrderDetailActivity;
import com.renrerix.dafan.mall.ui.MallOrderListActivity;
import com.renrerix.dafan.mall.ui.MallPublishOrderCommentActivity;
import com.renrerix.dafan.mall.ui.MallPublishProductCommentActivity;
import com.renrerix.dafan.mall.ui.MallReceiveAddressDetailActivity;
import com.renrerix.dafan.mall.ui.MallReceiveAddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the order jobs rest on: actions by state, one extension, the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest extends OrderScreens {

    /**
     * Gives the labels of the visible buttons in the detail screen's action bar, in layout order.
     * If the whole bar is hidden, the loop condition fails at once and the list stays empty, which
     * is how the finished order's detail shows no actions.
     */
    static List<String> actions(MallOrderDetailActivity detail) {
        LinearLayout buttons = (LinearLayout) detail.findViewById(R.id.order_handle_layout);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; buttons.getVisibility() == View.VISIBLE && i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
                labels.add(text(buttons.getChildAt(i)));
            }
        }
        return labels;
    }

    /**
     * Builds a fresh row view with no convert view and no parent, then checks the seven action
     * buttons in this array's order and keeps the visible ones. The array, not the row's layout,
     * fixes the order of the returned labels, so the expected lists below follow it.
     */
    static List<String> rowButtons(ListAdapter rows, int row) {
        View view = rows.getView(row, null, null);
        List<String> labels = new ArrayList<String>();
        for (int id : new int[] {R.id.cancel_order_button, R.id.payment_button, R.id.check_logistics_button,
                R.id.extend_Receiving_button, R.id.remind_deliver_button, R.id.comfirm_receving_button,
                R.id.evaluate_order_button}) {
            if (view.findViewById(id).getVisibility() == View.VISIBLE) {
                labels.add(text(view.findViewById(id)));
            }
        }
        return labels;
    }

    @Test
    public void eachStateOffersItsActionsInTheListAndTheDetail() {
        MallOrderListActivity list = orderList();
        // tab(list, page, count) first waits until the page shows exactly count rows; only row 0
        // of each tab is checked here.
        assertEquals(Arrays.asList("取消订单", "付款"), rowButtons(tab(list, 1, 2), 0));
        assertEquals(Arrays.asList("延长收货", "提醒发货"), rowButtons(tab(list, 2, 1), 0));
        assertEquals(Arrays.asList("查看物流", "延长收货", "确认收货"), rowButtons(tab(list, 3, 1), 0));
        assertEquals(Arrays.asList("查看物流", "延长收货", "评价"), rowButtons(tab(list, 4, 1), 0));
        // Row 1 of page 0 is expected to be the finished order, so no button at all may be visible
        // on it.
        assertEquals(Arrays.asList(), rowButtons(tab(list, 0, 5), 1));
        assertEquals("已完成", text(tab(list, 0, 5).getView(1, null, null).findViewById(R.id.mall_order_state)));

        // The detail screen words some actions differently from the row ("查询物流" against "查看物流",
        // "评价订单" against "评价"), and for an order waiting for receipt it also orders them
        // differently, so each screen is checked on its own.
        assertEquals(Arrays.asList("取消订单", "付款"), actions(detail(list, 1, 2, 0)));
        MallOrderDetailActivity waitingForShipment = detail(list, 2, 1, 0);
        assertEquals(Arrays.asList("延长收货", "提醒发货"), actions(waitingForShipment));
        action(waitingForShipment, "提醒发货").performClick();
        Screens.waitFor("the reminder", () -> "已经提醒卖家".equals(toast()));
        // The backend's own copy of order 2026002 must now carry remindGoods "1", which shows that
        // the request reached it and was not just answered with a toast.
        assertEquals("1", order("2026002").get("remindGoods").getAsString());
        assertEquals(Arrays.asList("延长收货", "查询物流", "确认收货"), actions(detail(list, 3, 1, 0)));
        assertEquals(Arrays.asList("查询物流", "延长收货", "评价订单"), actions(detail(list, 4, 1, 0)));
        MallOrderDetailActivity finished = detail(list, 0, 5, 1);
        assertEquals("已完成", text(finished.findViewById(R.id.mall_order_status)));
        assertEquals(Arrays.asList(), actions(finished));
    }

    @Test
    public void aFailedReminderOrCancelInTheListEndsTheWaitAndSaysSo() {
        // Both routes answer with a server error before the list is even opened, so the first
        // reminder and the first cancel both fail.
        backend.route("/service/memberOrder/remindGoods", request -> Backend.Answer.serverError());
        backend.route("/service/memberOrder/getRemoveOrderByOrderId", request -> Backend.Answer.serverError());
        MallOrderListActivity list = orderList();
        tab(list, 2, 1).getView(0, null, null).findViewById(R.id.remind_deliver_button).performClick();
        Screens.waitFor("the failed reminder", () -> "通知失败".equals(toast()));
        // Once the failure toast is up, the latest dialog must already be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tab(list, 1, 2).getView(0, null, null).findViewById(R.id.cancel_order_button).performClick();
        // Cancelling asks for confirmation in a dialog first; only its confirm button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        Screens.waitFor("the failed cancel", () -> "取消订单失败".equals(toast()));
        // Every dialog shown during the test, the confirmation included, must be closed after the
        // failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The failed cancel must leave order 2026006 waiting for payment in the backend.
        assertEquals("isWaitPayment", state("2026006"));
    }

    @Test
    public void theReceiptIsExtendedOnlyOnce() {
        // The remaining time is seeded as "7天"; one extension turns it into "10天" in the backend,
        // three days more, and a second press on the same screen must get the failure toast.
        order("2026003").addProperty("fromGoodsRemainTime", "7天");
        MallOrderDetailActivity detail = detail(orderList(), 3, 1, 0);
        action(detail, "延长收货").performClick();
        Screens.waitFor("the first extension", () -> "延长收货发送成功".equals(toast()));
        assertEquals("10天", order("2026003").get("fromGoodsRemainTime").getAsString());
        action(detail, "延长收货").performClick();
        Screens.waitFor("the second extension", () -> "延长收货发送失败".equals(toast()));
    }

    @Test
    public void theAddressFormChecksNamePhoneAndPostcode() {
        MallOrderCreateActivity create = settle();
        MallReceiveAddressListActivity addresses = Screens.open(create.findViewById(R.id.more));
        MallReceiveAddressDetailActivity form = Screens.open(addresses.findViewById(R.id.title_bar_sub_heading));
        // Each row holds the name, the phone, the postcode and the toast expected for them. Each
        // row fixes the previous problem, so the next check trips in turn: empty name, a ten-digit
        // phone, an eleven-digit phone starting with 12, an empty postcode, a five-digit postcode,
        // and finally no region chosen.
        String[][] steps = {
                {"", "", "", "用户名不能为空"},
                {"范大美", "1390000000", "", "请输入正确的手机号"},
                {"范大美", "12900000002", "", "请输入正确的手机号"},
                {"范大美", "13900000002", "", "邮编不能为空"},
                {"范大美", "13900000002", "25000", "请输入合法邮编"},
                {"范大美", "13900000002", "250001", "所在地区不能为空"}};
        for (String[] step : steps) {
            ((EditText) form.findViewById(R.id.user_name)).setText(step[0]);
            ((EditText) form.findViewById(R.id.user_phone_number)).setText(step[1]);
            ((EditText) form.findViewById(R.id.user_postacode)).setText(step[2]);
            form.findViewById(R.id.ensure).performClick();
            assertEquals(step[3], StartTest.toastText());
        }
        // Lets 500 ms of scheduled work run, so that a delayed finish or save would have happened
        // before the checks below.
        Screens.run(500);
        assertFalse(form.isFinishing());
        // The backend still holds exactly one receiver, so none of the six rejected submits
        // reached it.
        assertEquals(1, backend.data.getAsJsonObject("orders").getAsJsonArray("receivers").size());
    }

    @Test
    public void commentsNeedAScoreATextAndEveryRating() {
        ListAdapter rows = tab(orderList(), 4, 1);
        // Row 0 of page 4 is the order waiting for evaluation; its evaluate button opens the order
        // comment screen.
        MallPublishOrderCommentActivity rating = Screens.open(rows.getView(0, null, null).findViewById(R.id.evaluate_order_button));
        // The three ratings are checked in a fixed order (description, logistics, service), and
        // each submit names the first one still unset, so setting them one at a time walks through
        // the three toasts.
        rating.findViewById(R.id.publish_comment_button).performClick();
        assertEquals("完善商品评价信息", StartTest.toastText());
        ((RatingBar) rating.findViewById(R.id.product_description_rating)).setRating(5);
        rating.findViewById(R.id.publish_comment_button).performClick();
        assertEquals("完善物流评价信息", StartTest.toastText());
        ((RatingBar) rating.findViewById(R.id.product_logistics_rating)).setRating(5);
        rating.findViewById(R.id.publish_comment_button).performClick();
        assertEquals("完善客服评价信息", StartTest.toastText());

        ListView items = (ListView) rating.findViewById(R.id.mall_product_listview);
        MallPublishProductCommentActivity comment = Screens.open(
                items.getAdapter().getView(0, null, items).findViewById(R.id.product_handle_button));
        comment.findViewById(R.id.submit_comment_button).performClick();
        assertEquals("请选择评分", StartTest.toastText());
        RadioGroup scores = (RadioGroup) comment.findViewById(R.id.comment_rate_radioGroup);
        // Picks the third score button; with a score but no text, the next check is the empty
        // description.
        scores.check(scores.getChildAt(2).getId());
        comment.findViewById(R.id.submit_comment_button).performClick();
        assertEquals("描述不能为空", StartTest.toastText());
        Screens.run(500);
        // Nothing was posted: order 2026004 keeps its waiting-for-evaluation state and the comment
        // screen stays open.
        assertEquals("isPutShippingEvaluate", state("2026004"));
        assertFalse(comment.isFinishing());
    }

    @Test
    public void buyingNowOrdersTheChosenSkuAlone() {
        AdapterView<?> like = (AdapterView<?>) mall().findViewById(R.id.guess_love_gridview);
        Screens.waitFor("guess you like", () -> like.getCount() > 0);
        // Opens the first product of the mall home's "guess you like" grid.
        like.performItemClick(like.getAdapter().getView(0, null, like), 0, 0);
        MallGoodsDetailActivity product = Screens.next();
        Screens.waitFor("the product", () -> text(product.findViewById(R.id.mall_goods_detail_name)).length() > 0);
        product.findViewById(R.id.mall_goods_detail_buy_now).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RadioGroup styles = (RadioGroup) sheet.findViewById(R.id.mall_goods_style_list);
        RadioGroup sizes = (RadioGroup) sheet.findViewById(R.id.mall_goods_size_list);
        // Chooses the first style and the second size in the sheet; its confirm button then opens
        // the order screen for that single SKU, not for the cart.
        styles.check(styles.getChildAt(0).getId());
        sizes.check(sizes.getChildAt(1).getId());
        MallOrderCreateActivity create = Screens.open(sheet.findViewById(R.id.add_product_cart_ensure));
        Screens.waitFor("the receiver", () -> "范小美".equals(text(create.findViewById(R.id.user_name))));
        // The total covers only the chosen SKU.
        assertEquals("总计：￥199.00", text(create.findViewById(R.id.total_money)));
        ((RadioButton) create.findViewById(R.id.alipay_button)).setChecked(true);
        create.findViewById(R.id.mall_order_ensure).performClick();
        // The order screen finishes once the payment's answer comes back; the new order 2026100 in
        // the backend must then hold product 8782 as its first item.
        Screens.waitFor("the payment's answer", create::isFinishing);
        assertEquals("8782", order("2026100").getAsJsonArray("orderItems").get(0).getAsJsonObject()
                .getAsJsonObject("product").get("id").getAsString());
    }

    @Test
    public void afterSaleTakesTheCamerasOnePhoto() {
        MallOrderDetailActivity detail = detail(orderList(), 2, 1, 0);
        ListView items = (ListView) detail.findViewById(R.id.orderItem_listview);
        MallAfterSaleActivity afterSale = Screens.open(
                items.getAdapter().getView(0, null, items).findViewById(R.id.product_handle_button));
        afterSale.findViewById(R.id.post_photo_image).performClick();
        // The photo slot starts the album picker for a result; that intent is taken so a result
        // can be delivered against it.
        Intent album = shadowOf(afterSale).getNextStartedActivityForResult().intent;
        PhotoUpImageItem photo = new PhotoUpImageItem();
        photo.setPath("file:///sdcard/DCIM/camera.jpg");
        // the picker's camera sends its one photo alone, under result 2003
        shadowOf(afterSale).receiveResult(album, 2003, new Intent().putExtra("PhotoAlbumsActivity", photo));
        // After one photo, the strip has two children and the picker button stays visible for more
        // photos.
        assertEquals(2, ((LinearLayout) afterSale.findViewById(R.id.photo_post_image)).getChildCount());
        assertEquals(View.VISIBLE, afterSale.findViewById(R.id.post_photo_image).getVisibility());
    }
}
