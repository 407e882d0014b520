/*
 * Stand-in for the Alipay SDK's PayTask: a billing service, not rebuilt. It always answers unpaid
 * (resultStatus 6001, the payer left the payment). Its "paid" switch is a private field that no
 * code of the app sets; only the tests flip it, by reflection from the test sources. When it is
 * set, pay() answers 9000 and, as the payment service does, posts the trade's notification to the
 * notify_url that the order string names.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PayTask {

    /** Set only by tests, by reflection. */
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread, like the real call. */
    public String pay(String payInfo) {
        if (!paid) {
            return "resultStatus={6001};memo={操作已经取消。};result={}";
        }
        try {
            String body = "out_trade_no=" + URLEncoder.encode(field(payInfo, "out_trade_no"), "UTF-8")
                    + "&total_fee=" + URLEncoder.encode(field(payInfo, "total_fee"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection connection = (HttpURLConnection) new URL(field(payInfo, "notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            return "resultStatus={6002};memo={网络连接出错};result={}";
        }
        return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
    }

    /** No account of the payment service is on this machine. */
    public boolean checkAccountIfExist() {
        return false;
    }

    private static String field(String payInfo, String name) {
        int start = payInfo.indexOf(name + "=\"") + name.length() + 2;
        return payInfo.substring(start, payInfo.indexOf('"', start));
    }
}
