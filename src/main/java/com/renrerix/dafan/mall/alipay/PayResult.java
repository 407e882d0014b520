package com.renrerix.dafan.mall.alipay;

import android.text.TextUtils;

/**
 * The answer of the payment service, "resultStatus={..};memo={..};result={..}", split into the
 * status and the result. "9000" is paid, "8000" is being confirmed, anything else is not paid.
 */
public class PayResult {
    private final String raw;
    private String resultStatus;
    private String result;

    public PayResult(String raw) {
        this.raw = raw;
        parseResult();
    }

    public void parseResult() {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
