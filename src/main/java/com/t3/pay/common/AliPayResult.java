/*
 * Pulls the resultStatus value out of a payment result string by splitting it on semicolons and
 * stripping the braces around the value; all other fields are ignored.
 */
package com.t3.pay.common;

import android.text.TextUtils;

/**
 * 支付宝PayTask.pay返回的结果串，格式为 resultStatus={9000};memo={...};result={...}
 */
public class AliPayResult {

    private static final String KEY_RESULT_STATUS = "resultStatus";

    private String resultStatus;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // For resultStatus={6001};memo={} the first item matches, the text after '=' is {6001} and
        // getValue turns it into 6001; null or empty input leaves the status null.
        for (String item : rawResult.split(";")) {
            if (item.startsWith(KEY_RESULT_STATUS + "=")) {
                resultStatus = getValue(item.substring(KEY_RESULT_STATUS.length() + 1));
            }
        }
    }

    /**
     * 去掉值两侧的花括号，如 {9000} 得到 9000
     */
    private String getValue(String content) {
        if (content.startsWith("{") && content.endsWith("}")) {
            return content.substring(1, content.length() - 1);
        }
        return content;
    }

    /**
     * 9000 成功，6001 用户取消，其他为失败；结果串中没有时为null
     */
    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "}";
    }
}
