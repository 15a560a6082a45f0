// Stand-in for the Alipay SDK PayTask. There is no Alipay here, so every payment answers NOT PAID:
// the status is "6001" (the user left without paying) and the result is empty.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_NOT_PAID = "6001";
    private static final String MEMO = "Alipay is not available";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers in the "key={value};" form: resultStatus, memo and an empty result. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + STATUS_NOT_PAID + "};memo={" + MEMO + "};result={}";
    }

    /** Answers with the same three entries as a map; result is empty. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }
}
