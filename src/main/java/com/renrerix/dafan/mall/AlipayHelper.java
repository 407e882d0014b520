package com.renrerix.dafan.mall;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the order string that PayTask.pay takes: the payment sn, the subject, the amount and the
 * body, with the address the payment service notifies once the order is paid, and signs it.
 */
public class AlipayHelper {

    static final String NOTIFY_URL = "http://203.0.113.10:4080/app-portal/service/alipay/notify.jhtml";

    public static String getOrderInfo(String outTradeNo, String subject, String totalFee, String body) {
        return "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + NOTIFY_URL
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }

    /** The MD5 digest of the order string, in hex. */
    public static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getSignType() {
        return "sign_type=\"MD5\"";
    }
}
