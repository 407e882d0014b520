/*
 * Payment screen for one order passed in the intent as a Parcelable under
 * MALL_SELECT_PAYMENT_ACTIVITY. With no order in the intent, no layout is set and no listeners are
 * wired. Tapping the Alipay button POSTs the order sn, member id, price and method code to obtain
 * a payment record. handleOrderPayResponse then rounds the returned amount and calls alipay.
 * alipay builds and signs the Alipay order string and runs AlipayRunnable on a new thread.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;
import com.renrerix.dafan.mall.AlipayHelper;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.util.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MallSelectPayementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Method code sent as "method" in the payment request.
     */
    public static final String PAYMENT_TYPE_ALIP = "1";
    public static final String SOURCE = "source";
    public static final String MALL_SELECT_PAYMENT_ACTIVITY = "MallSelectPayementActivity";
    LocalBroadcastManager mLocalBroadcastManager;
    Handler mHandler = new AlipayResultHandler(this);
    private ProductOrderEntity mProductOrderEntity;
    private View mAliPayView;
    private View mWeixinView;
    private TextView mPaymentMoneyView;
    String mSource;

    /**
     * Acts only when "success" is "1". The trimmed "amount" is rounded to two places with HALF_UP:
     * "12.345" becomes "12.35" and "8" becomes "8.00". A missing amount reads as "", which makes
     * the BigDecimal constructor throw NumberFormatException. The server's "paymentSn", not the
     * order sn, is what alipay receives.
     */
    final void handleOrderPayResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            String success = jsonObject.optString("success");
            if ("1".equals(success)) {
                String paymentInfoSn = jsonObject.optString("paymentSn");
                alipay(new BigDecimal(jsonObject.optString("amount").trim()).setScale(2, RoundingMode.HALF_UP).toPlainString(), paymentInfoSn);
            }
        }
    }

    private void orderPaymentRequest(String orderSn, String amount) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("orderSn", orderSn);
        data.put("memberId", PreferenceUtil.getString(this, "sp_key_member_id", "0"));
        data.put("amount", amount);
        data.put("method", MallSelectPayementActivity.PAYMENT_TYPE_ALIP);
        // The map is wrapped as a JSONObject and sent as the POST body.
        JSONObject jsonObject = new JSONObject(data);
        CookieJsonRequest cookieJsonRequest = new CookieJsonRequest(Request.Method.POST,
                "http://203.0.113.10:4080/mall-portal/service/memberOrder/getPaymentOrderByOrderSn.jhtml",
                jsonObject,
                new OrderPayResponseListener2(this),
                new OrderPayErrorListener(this));
        cookieJsonRequest.setTag(TAG);
        RequestManager2.getInstance(this).addRequest(cookieJsonRequest);
    }

    public void alipay(String amount, String orderSn) {
        // 订单
        String orderInfo = AlipayHelper.getOrderInfo(orderSn, orderSn, amount, orderSn);
        // 对订单做签名
        String ssign = AlipayHelper.sign(orderInfo);
        String sign;
        try {
            // The signature is URL-encoded before being embedded. Java always supports UTF-8, so
            // the fallback to the raw signature is not reached in practice.
            sign = URLEncoder.encode(ssign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            sign = ssign;
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo
                + "&sign=\"" + sign + "\"&"
                + AlipayHelper.getSignType();
        AlipayRunnable alipayRunnable = new AlipayRunnable(this, payInfo);
        // 异步调用
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();

    }


    @Override
    protected void initView() {
        mPaymentMoneyView = (TextView) findViewById(R.id.payment_money);
        mAliPayView = findViewById(R.id.alipay_button);
        mWeixinView = findViewById(R.id.weixin_button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mProductOrderEntity = intent.getParcelableExtra(MallSelectPayementActivity.MALL_SELECT_PAYMENT_ACTIVITY);
        mSource = intent.getStringExtra(MallSelectPayementActivity.SOURCE);
        if(null!=mProductOrderEntity) {
            setContentView(R.layout.activity_mall_select_payement);
            // The price string is parsed as a Float and shown with two decimals, so "9.9" displays
            // as "￥9.90". A non-numeric price throws here.
            mPaymentMoneyView.setText("￥"+String.format("%.2f",Float.valueOf(mProductOrderEntity.getPrice())));
            mAliPayView.setOnClickListener(this);
            mWeixinView.setOnClickListener(this);
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_button:
                // Sends the order's displayed price string as the amount. The amount actually
                // charged comes from the server's response.
                orderPaymentRequest(mProductOrderEntity.getSn(), mProductOrderEntity.getPrice());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops a late payment-request response from reaching this activity.
        RequestManager2.getInstance(this).cancelRequests(TAG);
    }
}
