/*
 * Carries the Alipay payment parameters for one order (order number, returned JSON text, version
 * and request address) as a bean with getters and setters and Android Parcelable support. Only
 * alipayUrl and alipayVersion are written to a parcel, and the parcel constructor reads them back
 * in the same order, so an instance rebuilt from a parcel has orderNo and jsonStr set to null.
 */
package com.cyvonor.qigyou.ec.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPay implements Parcelable {
    private String orderNo;//订单号
    private String jsonStr;//返回的json参数
    private String alipayVersion;//版本
    private String alipayUrl;//支付宝请求地址

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getAlipayVersion() {
        return alipayVersion;
    }

    public void setAlipayVersion(String alipayVersion) {
        this.alipayVersion = alipayVersion;
    }

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public void setAlipayUrl(String alipayUrl) {
        this.alipayUrl = alipayUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in AliPay(Parcel): url first, then version.
        // Swapping either side would put each value into the other field.
        dest.writeString(this.alipayUrl);
        dest.writeString(this.alipayVersion);
    }

    /**
     * Empty constructor; all four fields start as null until their setters are called.
     */
    public AliPay() {
    }

    protected AliPay(Parcel in) {
        this.alipayUrl = in.readString();
        this.alipayVersion = in.readString();
    }
    /**
     * Required by Parcelable; createFromParcel delegates to the protected parcel constructor, and
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AliPay> CREATOR = new Parcelable.Creator<AliPay>() {
        @Override
        public AliPay createFromParcel(Parcel source) {
            return new AliPay(source);
        }

        @Override
        public AliPay[] newArray(int size) {
            return new AliPay[size];
        }
    };
}
