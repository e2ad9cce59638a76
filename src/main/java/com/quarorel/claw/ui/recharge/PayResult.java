/*
 * Parses a raw payment result string into three fields by splitting on semicolons and reading each
 * key's braced value; null or empty input leaves all fields null.
 */
package com.quarorel.claw.ui.recharge;

import android.text.TextUtils;

/**
 * 支付宝支付结果，原文格式为 resultStatus={..};result={..};memo={..}。
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // Takes the text after the opening brace up to the last closing brace; for example,
        // "memo={ok}" gives "ok".
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }
}
