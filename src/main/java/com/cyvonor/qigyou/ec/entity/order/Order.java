/*
 * Holds one order's details (identifiers, timing, status, price, coupons, share link and a payment
 * flag) as a bean with getters and setters. It implements Android Parcelable so it can be passed
 * between components. writeToParcel and the Parcel constructor must use the same field sequence,
 * and that sequence differs from the declaration order.
 */
package com.cyvonor.qigyou.ec.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {
    private String orderId;//订单id
    private String orderDetailId;//二维码使用
    private String orderCreater;//订单创建人
    private String orderCreateTime;//订单创建时间


    private int orderLeftTime;//订单剩余支付时间（秒）
    private String orderRemark;//订单备注
    private int orderStatus;//订单状态
    private String orderTotalPrice;//订单总金额
    private String orderTradeNo;//外部订单号
    private int couponSum;//优惠券总数
    private String shareUrl;//分享链接
    private boolean needPay;//是否需要支付

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCreater() {
        return orderCreater;
    }

    public void setOrderCreater(String orderCreater) {
        this.orderCreater = orderCreater;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public int getOrderLeftTime() {
        return orderLeftTime;
    }

    public void setOrderLeftTime(int orderLeftTime) {
        this.orderLeftTime = orderLeftTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public int getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(int couponSum) {
        this.couponSum = couponSum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed sequence that Order(Parcel) mirrors read for read.
        // orderDetailId comes last even though it is declared second, so any new field must be
        // added at the same position on both sides.
        dest.writeString(this.orderId);
        dest.writeString(this.orderCreater);
        dest.writeString(this.orderCreateTime);
        dest.writeInt(this.orderLeftTime);
        dest.writeString(this.orderRemark);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderTotalPrice);
        dest.writeString(this.orderTradeNo);
        dest.writeInt(this.couponSum);
        dest.writeString(this.shareUrl);
        // The boolean is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.needPay ? (byte) 1 : (byte) 0);
        // Last value in the sequence; the parcel constructor also reads it last.
        dest.writeString(this.orderDetailId);
    }

    /**
     * Empty constructor; strings start null, ints at 0 and needPay at false.
     */
    public Order() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A mismatch shifts every later
     * field, for example reading an int where a string was written.
     */
    protected Order(Parcel in) {
        this.orderId = in.readString();
        this.orderCreater = in.readString();
        this.orderCreateTime = in.readString();
        this.orderLeftTime = in.readInt();
        this.orderRemark = in.readString();
        this.orderStatus = in.readInt();
        this.orderTotalPrice = in.readString();
        this.orderTradeNo = in.readString();
        this.couponSum = in.readInt();
        this.shareUrl = in.readString();
        // Any non-zero byte maps to true, which matches the 1/0 written by writeToParcel.
        this.needPay = in.readByte() != 0;
        this.orderDetailId = in.readString();
    }

    /**
     * Used by Android to rebuild Order instances and arrays from a Parcel; createFromParcel
     * delegates to Order(Parcel).
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
