package com.t3.lib.data.entity;

import android.text.TextUtils;

/**
 * The Alipay SDK's answer, a text of "key={value};" pairs, read for its resultStatus (9000 paid,
 * 8000 in progress, 6001 cancelled).
 */
public class PayResult {
    private static final String KEY_RESULT_STATUS = "resultStatus={";

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith(KEY_RESULT_STATUS) && resultParam.endsWith("}")) {
                resultStatus = resultParam.substring(KEY_RESULT_STATUS.length(), resultParam.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
