// Stand-in for the UnionPay UPPayAssistEx. There is no UnionPay payment control here: no payment
// screen is started, so no result ever comes back and the order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** Answers -1: the payment control could not be started. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
