// Stand-in for the ChinaUMS UnifyPayRequest: the channel ("01" WeChat, "04" Alipay mini program...)
// and the order data of one payment.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
