/*
 * Backend replacement, mall orders: the order preview (coupons and the default receiver), orders
 * made from cart items (those items leave the cart), payment orders and the payment service's
 * notification, order lists by state with paging, order detail, cancel, remind shipping, confirm
 * and extend receipt, delivery lookup, refund and return requests, order rating and product
 * comments, and the member's receivers. State lives in backend.data under "orders".
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {

    /** Orders per page of the order lists. */
    static final int PAGE_SIZE = 5;

    private OrderRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/service/order/get_oreder/", request -> preview(backend, segments(request)));
        backend.route("/service/order/add_order", request -> addOrders(backend, json(request)));
        backend.route("/service/memberOrder/getPaymentOrderByOrderSn", request -> paymentOrder(backend, json(request)));
        backend.route("/service/alipay/notify", request -> notifyPaid(backend, form(request)));
        backend.route("/service/memberOrder/getOrderStateByMemberId/", request -> orderList(backend, segments(request)));
        backend.route("/service/memberOrder/waitPayOrGoods/", request -> waitPayOrGoods(backend, segments(request)));
        backend.route("/service/memberOrder/getOrderDetails", request -> detail(backend, json(request)));
        backend.route("/service/memberOrder/getRemoveOrderByOrderId", request -> cancel(backend, json(request)));
        backend.route("/service/memberOrder/remindGoods", request -> remind(backend, json(request)));
        backend.route("/service/memberOrder/affirmGoods", request -> affirm(backend, json(request)));
        backend.route("/service/memberOrder/lookOverDelivery/", request -> delivery(backend, segments(request)));
        backend.route("/service/memberOrder/applyRefund", request -> refund(backend, json(request)));
        backend.route("/service/memberOrder/addOrderWaitEvaluate", request -> rate(backend, json(request)));
        backend.route("/service/memberOrder/evaluateOrder", request -> comment(backend, json(request)));
        backend.route("/service/order/get_receivers/", request -> receivers(backend, segments(request)));
        backend.route("/service/order/add_receiver", request -> addReceiver(backend, json(request)));
        backend.route("/service/receivers/del_c_receiver/", request -> deleteReceiver(backend, segments(request)));
        backend.route("/service/receivers/set_default/", request -> setDefault(backend, segments(request)));
    }

    // ---- state ----

    static JsonObject state(Backend backend) {
        return backend.data.getAsJsonObject("orders");
    }

    static JsonArray array(Backend backend, String name) {
        return state(backend).getAsJsonArray(name);
    }

    static String next(Backend backend, String prefix) {
        int id = state(backend).get("nextId").getAsInt();
        state(backend).addProperty("nextId", id + 1);
        return prefix + id;
    }

    static JsonObject order(Backend backend, String sn) {
        for (JsonElement order : array(backend, "orders")) {
            if (order.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> memberOrders(Backend backend, String memberId, List<String> states) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : array(backend, "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("memberId").getAsString().equals(memberId)
                    && (states == null || states.contains(order.get("orderfinalStatus").getAsString()))) {
                list.add(0, order);
            }
        }
        return list;
    }

    static boolean inState(JsonObject order, String state) {
        return order != null && state.equals(order.get("orderfinalStatus").getAsString());
    }

    /**
     * The SKU with the id, or a goods' first SKU in stock for the goods' id, as the app's Product
     * (the mall's own answer); or null.
     */
    static JsonObject product(Backend backend, String id) {
        try {
            return MallRoutes.product(backend, id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    // ---- order preview and creation ----

    /** get_oreder/{memberId}/{productIds}: the coupons and the member's default receiver. */
    static Backend.Answer preview(Backend backend, List<String> path) {
        JsonObject content = new JsonObject();
        content.add("couponCodes", array(backend, "coupons"));
        JsonObject receiver = defaultReceiver(backend, path.get(0));
        if (receiver == null) {
            receiver = new JsonObject();
            receiver.addProperty("id", "");
        }
        content.add("receiver", receiver);
        return styleA(content);
    }

    static JsonObject defaultReceiver(Backend backend, String memberId) {
        for (JsonElement receiver : array(backend, "receivers")) {
            JsonObject r = receiver.getAsJsonObject();
            if (r.get("memberId").getAsString().equals(memberId) && r.get("isDefault").getAsBoolean()) {
                return r;
            }
        }
        return null;
    }

    static JsonObject receiver(Backend backend, String id) {
        for (JsonElement receiver : array(backend, "receivers")) {
            if (receiver.getAsJsonObject().get("id").getAsString().equals(id)) {
                return receiver.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * add_order: one order per shop group. The coupon, sent on each of them, counts once: it
     * applies when all the orders' goods reach its minimum, and its amount is taken from the orders
     * in turn. The cart items the orders were made from leave the cart.
     */
    static Backend.Answer addOrders(Backend backend, JsonObject body) {
        String memberId = body.get("memberId").getAsString();
        JsonArray made = new JsonArray();
        JsonArray orders = new JsonArray();
        double total = 0;
        String couponId = "";
        for (JsonElement element : body.getAsJsonArray("orderList")) {
            JsonObject request = element.getAsJsonObject();
            JsonObject receiver = receiver(backend, string(request, "receiverId"));
            JsonArray items = request.getAsJsonArray("orderItems");
            if (receiver == null || items == null || items.size() == 0) {
                return styleA(new JsonObject(), "error");
            }
            JsonObject order = new JsonObject();
            order.addProperty("sn", next(backend, "2026"));
            order.addProperty("id", order.get("sn").getAsString());
            order.addProperty("memberId", memberId);
            order.addProperty("orderfinalStatus", "isWaitPayment");
            JsonArray orderItems = new JsonArray();
            double goods = 0;
            int quantity = 0;
            JsonObject shop = null;
            for (JsonElement itemElement : items) {
                JsonObject item = itemElement.getAsJsonObject();
                JsonObject product = product(backend, item.get("productId").getAsString());
                if (product == null) {
                    return styleA(new JsonObject(), "error");
                }
                int count = Integer.parseInt(item.get("quantity").getAsString());
                JsonObject orderItem = new JsonObject();
                orderItem.addProperty("id", next(backend, "item"));
                orderItem.addProperty("quantity", String.valueOf(count));
                orderItem.addProperty("isReview", false);
                orderItem.add("product", product);
                orderItems.add(orderItem);
                goods += count * Double.parseDouble(product.get("price").getAsString());
                quantity += count;
                shop = product.getAsJsonObject("shop");
            }
            total += goods;
            couponId = string(request, "couponCodeId");
            order.add("shop", shop);
            order.add("orderItems", orderItems);
            order.addProperty("quantity", String.valueOf(quantity));
            order.addProperty("freight", money(0));
            order.addProperty("price", money(goods));
            order.addProperty("consignee", receiver.get("consignee").getAsString());
            order.addProperty("phone", receiver.get("phone").getAsString());
            order.addProperty("address", receiver.get("areaName").getAsString() + receiver.get("address").getAsString());
            order.addProperty("memo", string(request, "memo"));
            order.addProperty("orderConfirmDate", String.valueOf(System.currentTimeMillis()));
            order.addProperty("isDelay", false);
            order.addProperty("fromGoodsRemainTime", "");
            orders.add(order);
            removeCartItems(backend, memberId, string(request, "cartItemIds"));
        }
        double discount = 0;
        for (JsonElement coupon : array(backend, "coupons")) {
            JsonObject c = coupon.getAsJsonObject();
            if (c.get("id").getAsString().equals(couponId) && total >= Double.parseDouble(c.get("minPrice").getAsString())) {
                discount = Double.parseDouble(c.get("couponPrice").getAsString());
            }
        }
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            double goods = Double.parseDouble(order.get("price").getAsString());
            double taken = Math.min(discount, goods);
            discount -= taken;
            order.addProperty("couponDiscount", money(taken));
            order.addProperty("price", money(goods - taken));
            order.addProperty("amountPayable", money(goods - taken));
            JsonObject sn = new JsonObject();
            sn.addProperty("sn", order.get("sn").getAsString());
            sn.addProperty("amountPayable", order.get("amountPayable").getAsString());
            made.add(sn);
        }
        array(backend, "orders").addAll(orders);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("content", made);
        return Backend.Answer.json(answer.toString());
    }

    /** Takes the cart items with the ids (comma separated) out of the member's cart. */
    static void removeCartItems(Backend backend, String memberId, String ids) {
        JsonObject carts = backend.data.getAsJsonObject("mall").getAsJsonObject("carts");
        if (ids.isEmpty() || !carts.has(memberId)) {
            return;
        }
        List<String> gone = Arrays.asList(ids.split(","));
        JsonArray kept = new JsonArray();
        for (JsonElement item : carts.getAsJsonArray(memberId)) {
            if (!gone.contains(item.getAsJsonObject().get("id").getAsString())) {
                kept.add(item);
            }
        }
        carts.add(memberId, kept);
    }

    // ---- payment ----

    /** getPaymentOrderByOrderSn: a payment for the orders (sns joined by "_") still to be paid. */
    static Backend.Answer paymentOrder(Backend backend, JsonObject body) {
        double amount = 0;
        JsonArray sns = new JsonArray();
        for (String sn : body.get("orderSn").getAsString().split("_")) {
            JsonObject order = order(backend, sn);
            if (!inState(order, "isWaitPayment")) {
                return styleB("0");
            }
            amount += Double.parseDouble(order.get("price").getAsString());
            sns.add(sn);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentSn", next(backend, "P"));
        payment.addProperty("amount", money(amount));
        payment.add("orderSns", sns);
        payment.addProperty("paid", false);
        array(backend, "payments").add(payment);
        JsonObject answer = styleBObject("1");
        answer.addProperty("paymentSn", payment.get("paymentSn").getAsString());
        answer.addProperty("amount", payment.get("amount").getAsString());
        return Backend.Answer.json(answer.toString());
    }

    /** The payment service's notification: a paid trade moves its orders to waiting for shipment. */
    static Backend.Answer notifyPaid(Backend backend, Map<String, String> form) {
        for (JsonElement element : array(backend, "payments")) {
            JsonObject payment = element.getAsJsonObject();
            if (payment.get("paymentSn").getAsString().equals(form.get("out_trade_no"))
                    && "TRADE_SUCCESS".equals(form.get("trade_status"))
                    && payment.get("amount").getAsString().equals(form.get("total_fee"))) {
                payment.addProperty("paid", true);
                for (JsonElement sn : payment.getAsJsonArray("orderSns")) {
                    JsonObject order = order(backend, sn.getAsString());
                    if (inState(order, "isWaitPayment")) {
                        order.addProperty("orderfinalStatus", "isWaitShippingStatus");
                        order.addProperty("orderPaymentDate", String.valueOf(System.currentTimeMillis()));
                    }
                }
                return new Backend.Answer(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Backend.Answer(200, "text/plain", "fail".getBytes(StandardCharsets.UTF_8));
    }

    // ---- lists and detail ----

    static final Map<String, List<String>> TABS = new HashMap<String, List<String>>();
    static {
        TABS.put("waitPay", Arrays.asList("isWaitPayment"));
        TABS.put("waitGoods", Arrays.asList("isWaitShippingStatus"));
        TABS.put("waitReceiving", Arrays.asList("isPutShippingStatus"));
        TABS.put("waitEvaluate", Arrays.asList("isPutShippingEvaluate"));
    }

    /** getOrderStateByMemberId/{memberId}/{tab}/{page}: one page (from 1) of the tab's orders. */
    static Backend.Answer orderList(Backend backend, List<String> path) {
        return page(memberOrders(backend, path.get(0), TABS.get(path.get(1))), Integer.parseInt(path.get(2)));
    }

    /** waitPayOrGoods/{memberId}/{page}: the orders waiting for payment or for their goods. */
    static Backend.Answer waitPayOrGoods(Backend backend, List<String> path) {
        return page(memberOrders(backend, path.get(0), Arrays.asList("isWaitPayment", "isWaitShippingStatus")),
                Integer.parseInt(path.get(1)));
    }

    static Backend.Answer page(List<JsonObject> orders, int page) {
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            content.add(orders.get(i));
        }
        JsonObject answer = styleBObject("1");
        answer.addProperty("total", String.valueOf(Math.max(1, (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        answer.add("content", content);
        return Backend.Answer.json(answer.toString());
    }

    /** getOrderDetails: the order itself is the answer. */
    static Backend.Answer detail(Backend backend, JsonObject body) {
        JsonObject order = order(backend, body.get("orderSn").getAsString());
        return order == null ? styleB("0") : Backend.Answer.json(order.toString());
    }

    // ---- order actions ----

    /** getRemoveOrderByOrderId: an order not paid yet is cancelled. */
    static Backend.Answer cancel(Backend backend, JsonObject body) {
        JsonObject order = order(backend, body.get("orderSn").getAsString());
        if (!inState(order, "isWaitPayment")) {
            return styleB("0");
        }
        order.addProperty("orderfinalStatus", "isFinalCancel");
        return styleB("1");
    }

    /** remindGoods: the seller is reminded of a paid order waiting for shipment. */
    static Backend.Answer remind(Backend backend, JsonObject body) {
        JsonObject order = order(backend, body.get("orderSn").getAsString());
        if (!inState(order, "isWaitShippingStatus")) {
            return styleB("0");
        }
        order.addProperty("remindGoods", "1");
        return styleB("1");
    }

    /**
     * affirmGoods: confirms the receipt of a shipped order; with "lengthenDay" it adds those days
     * to the days the order has left for its receipt instead, once.
     */
    static Backend.Answer affirm(Backend backend, JsonObject body) {
        JsonObject order = order(backend, body.get("orderSn").getAsString());
        if (body.has("lengthenDay")) {
            String days = order == null ? "" : order.get("fromGoodsRemainTime").getAsString().replace("天", "");
            if (days.isEmpty() || order.get("isDelay").getAsBoolean()) {
                return styleB("0");
            }
            order.addProperty("isDelay", true);
            order.addProperty("fromGoodsRemainTime", (Integer.parseInt(days) + body.get("lengthenDay").getAsInt()) + "天");
            return styleB("1");
        }
        if (!inState(order, "isPutShippingStatus")) {
            return styleB("0");
        }
        order.addProperty("orderfinalStatus", "isPutShippingEvaluate");
        return styleB("1");
    }

    /** lookOverDelivery/{sn}: the carrier and tracking number of a shipped order. */
    static Backend.Answer delivery(Backend backend, List<String> path) {
        JsonObject order = order(backend, path.get(0));
        if (order == null || !order.has("deliveryCorp")) {
            return styleB("0");
        }
        JsonObject answer = styleBObject("1");
        answer.addProperty("deliveryCorp", order.get("deliveryCorp").getAsString());
        answer.addProperty("trackingNo", order.get("trackingNo").getAsString());
        return Backend.Answer.json(answer.toString());
    }

    /** applyRefund: state "1" asks for a refund, "2" for a return; the order follows. */
    static Backend.Answer refund(Backend backend, JsonObject body) {
        JsonObject order = order(backend, string(body, "orderSn"));
        String state = string(body, "state");
        if (order == null || !(state.equals("1") || state.equals("2"))) {
            return styleB("0");
        }
        body.addProperty("date", String.valueOf(System.currentTimeMillis()));
        array(backend, "refunds").add(body);
        order.addProperty("orderfinalStatus", state.equals("1") ? "isRefunded" : "isReturned");
        return styleB("1");
    }

    /** addOrderWaitEvaluate: the order's ratings (1 to 5 each); the order is then finished. */
    static Backend.Answer rate(Backend backend, JsonObject body) {
        JsonObject order = null;
        for (JsonElement element : array(backend, "orders")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(string(body, "orderId"))) {
                order = element.getAsJsonObject();
            }
        }
        if (!inState(order, "isPutShippingEvaluate")) {
            return styleB("0");
        }
        for (String name : new String[] {"productDescription", "sticsService", "clientManner"}) {
            int score = Integer.parseInt(string(body, name));
            if (score < 1 || score > 5) {
                return styleB("0");
            }
            order.addProperty(name, String.valueOf(score));
        }
        order.addProperty("orderfinalStatus", "isFinalFinish");
        return styleB("1");
    }

    /**
     * evaluateOrder: a comment on one product of the order; the item counts as reviewed and the
     * comment joins the product's reviews.
     */
    static Backend.Answer comment(Backend backend, JsonObject body) {
        JsonObject order = order(backend, string(body, "orderSn"));
        int score = Integer.parseInt(string(body, "score"));
        if (order == null || score < 1 || score > 5 || string(body, "content").isEmpty()) {
            return styleB("0");
        }
        JsonObject reviewed = null;
        for (JsonElement item : order.getAsJsonArray("orderItems")) {
            JsonObject product = item.getAsJsonObject().getAsJsonObject("product");
            if (product.get("id").getAsString().equals(string(body, "productId"))) {
                item.getAsJsonObject().addProperty("isReview", true);
                reviewed = product;
            }
        }
        if (reviewed == null) {
            return styleB("0");
        }
        JsonObject review = new JsonObject();
        review.add("goodsId", reviewed.getAsJsonObject("goods").get("id"));
        JsonObject member = new JsonObject();
        member.add("nickname", LoginRoutes.member(backend, string(body, "memberId")).get("nickname"));
        review.add("member", member);
        review.addProperty("content", string(body, "content"));
        review.addProperty("reviewDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        review.addProperty("score", score);
        JsonArray values = new JsonArray();
        for (JsonElement value : reviewed.getAsJsonArray("saleAttributeValues")) {
            for (JsonElement attribute : backend.data.getAsJsonObject("mall").getAsJsonArray("attributes")) {
                if (attribute.getAsJsonObject().getAsJsonArray("saleAttributeValues").contains(value)) {
                    JsonObject pair = new JsonObject();
                    pair.add("name", attribute.getAsJsonObject().get("name"));
                    pair.add("value", value.getAsJsonObject().get("name"));
                    values.add(pair);
                }
            }
        }
        review.add("attributeValues", values);
        backend.data.getAsJsonObject("mall").getAsJsonArray("reviews").add(review);
        return styleB("1");
    }

    // ---- receivers ----

    static Backend.Answer receivers(Backend backend, List<String> path) {
        JsonArray content = new JsonArray();
        for (JsonElement receiver : array(backend, "receivers")) {
            if (receiver.getAsJsonObject().get("memberId").getAsString().equals(path.get(0))) {
                content.add(receiver);
            }
        }
        return styleA(content);
    }

    /** add_receiver: the member's first receiver is its default. */
    static Backend.Answer addReceiver(Backend backend, JsonObject body) throws IOException {
        String memberId = string(body, "memberId");
        JsonObject receiver = new JsonObject();
        receiver.addProperty("id", next(backend, "r"));
        receiver.addProperty("memberId", memberId);
        for (String name : new String[] {"consignee", "phone", "areaId", "address", "zipCode"}) {
            if (string(body, name).isEmpty()) {
                return styleA(new JsonObject(), "error");
            }
            receiver.addProperty(name, string(body, name));
        }
        receiver.addProperty("areaName", areaName(backend, string(body, "areaId")));
        receiver.addProperty("isDefault", defaultReceiver(backend, memberId) == null);
        array(backend, "receivers").add(receiver);
        return styleA(receiver);
    }

    /**
     * The full name of the city or district with the code, from the app's region list (city.txt:
     * provinces, their cities as {name: code, cover: name}, districts as {label: code, path: name}).
     */
    static String areaName(Backend backend, String areaId) throws IOException {
        JsonArray provinces = JsonParser.parseString(new String(Files.readAllBytes(
                new File("src/main/assets/city.txt").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement province : provinces) {
            String provinceName = province.getAsJsonObject().get("name").getAsString();
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("albums")) {
                JsonObject c = city.getAsJsonObject();
                String cityName = provinceName + c.get("cover").getAsString();
                if (c.get("name").getAsString().equals(areaId)) {
                    return cityName;
                }
                for (JsonElement district : c.getAsJsonArray("items")) {
                    if (district.getAsJsonObject().get("label").getAsString().equals(areaId)) {
                        return cityName + district.getAsJsonObject().get("path").getAsString();
                    }
                }
            }
        }
        return "";
    }

    static Backend.Answer deleteReceiver(Backend backend, List<String> path) {
        JsonObject receiver = receiver(backend, path.get(0));
        if (receiver == null) {
            return styleA(new JsonObject(), "error");
        }
        array(backend, "receivers").remove(receiver);
        return styleA(new JsonObject());
    }

    static Backend.Answer setDefault(Backend backend, List<String> path) {
        JsonObject chosen = receiver(backend, path.get(0));
        if (chosen == null) {
            return styleA(new JsonObject(), "error");
        }
        for (JsonElement receiver : array(backend, "receivers")) {
            JsonObject r = receiver.getAsJsonObject();
            if (r.get("memberId").equals(chosen.get("memberId"))) {
                r.addProperty("isDefault", r == chosen);
            }
        }
        return styleA(chosen);
    }

    // ---- requests and answers ----

    /** The path segments after the route's prefix, e.g. [memberId, state, page]. */
    static List<String> segments(Backend.Request request) {
        String path = request.path.replaceFirst("^/service/[^/]+/[^/]+/", "").replaceAll("\\.jhtml$", "");
        return Arrays.asList(path.split("/"));
    }

    static JsonObject json(Backend.Request request) {
        return JsonParser.parseString(request.bodyText()).getAsJsonObject();
    }

    static Map<String, String> form(Backend.Request request) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : request.bodyText().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Backend.Answer styleA(JsonElement content) {
        return styleA(content, "success");
    }

    static Backend.Answer styleA(JsonElement content, String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("content", content);
        return Backend.Answer.json(answer.toString());
    }

    static JsonObject styleBObject(String success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        return answer;
    }

    static Backend.Answer styleB(String success) {
        return Backend.Answer.json(styleBObject(success).toString());
    }
}
