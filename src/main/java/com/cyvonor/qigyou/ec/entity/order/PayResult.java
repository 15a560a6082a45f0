/*
 * Parses the raw result of an Alipay payment call into result, resultStatus and memo. The
 * one-argument constructor and the non-JSON branch of the two-argument one split the text on
 * semicolons and take each value from between key={ and the last } via gatValue. The JSON branch
 * reads only the code of alipay_trade_app_pay_response into resultStatus. Null or empty input
 * leaves all three fields null.
 */
package com.cyvonor.qigyou.ec.entity.order;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult {
    private String result;
    private String resultStatus;//返回码
    private String memo;

    public PayResult(String rawResult,boolean isJson) {

        // TextUtils.isEmpty is true for both null and "", and either one returns at once with
        // every field null.
        if (TextUtils.isEmpty(rawResult))
            return;
        if (isJson){
            try {
                // Only the nested response object's code is kept; result and memo stay null on
                // this path.
                JSONObject jo = new JSONObject(rawResult).optJSONObject("alipay_trade_app_pay_response");
                resultStatus = jo.optString("code");
            } catch (JSONException e) {
                // On malformed JSON the stack trace is printed and resultStatus stays null; the
                // constructor still completes.
                e.printStackTrace();
            }
        }else {
            // Each segment is matched by its key prefix. For example, "resultStatus={X};memo={Y}"
            // splits into "resultStatus={X}" and "memo={Y}".
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = gatValue(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    result = gatValue(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = gatValue(resultParam, "memo");
                }
            }
        }
    }
    /**
     * Same semicolon parsing as the non-JSON branch of the two-argument constructor.
     */
    public PayResult(String rawResult) {

        if (TextUtils.isEmpty(rawResult))
            return;
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    @Override
    public String toString() {
        // Rebuilds the fields in key={value} form joined by semicolons; a null field prints as
        // "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Returns the text between the first key={ and the last } in content. For example, with
     * content "memo={ok}" and key "memo", the start is 0+6=6, the end is 8 and the result is "ok".
     * Using lastIndexOf keeps inner braces, so "result={a{b}}" gives "a{b}".
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
