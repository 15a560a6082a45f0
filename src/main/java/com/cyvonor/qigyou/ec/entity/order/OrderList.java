/*
 * Holds one entry of an order list: order identity and timing, status as text, total price, coupon
 * data, game-coin counts, package flags and the items in the package. It is a bean with getters
 * and setters plus Android Parcelable support. writeToParcel and the Parcel constructor share one
 * fixed field sequence, ending with the StoreList items written as a typed list. Unlike Order,
 * orderStatus here is a String and there is no needPay flag.
 */
package com.cyvonor.qigyou.ec.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;

import java.util.List;

public class OrderList  implements Parcelable{
    private String orderId;//订单id
    private String orderCreater;//订单创建人
    private String orderCreateTime;//订单创建时间
    private String intergralNum;//活动期间获得的积分
    private String cTime;//成团时间

    /**
     * Status is kept as text here, while Order stores it as an int; it is parcelled with
     * writeString/readString to match.
     */
    private String orderStatus;//订单状态
    private String orderTotalPrice;//订单总金额
    private String orderTradeNo;//外部订单号
    private String shareUrl;//分享链接

    private int orderLeftTime;//订单剩余支付时间（秒）
    private int couponSum;//优惠券总数
    private int packageType;//包裹类型 ~ 是否集包裹 0-费集包裹，1-集包裹
    private int couponType;//优惠卷类型
    private int totalCoins;//账户总游戏币
    private int giveCoins;//赠送游戏币
    private int vocFlag;//是否需要支持词汇领奖标志

    /**
     * Elements are written with writeTypedList and rebuilt with StoreList.CREATOR, so StoreList
     * must stay Parcelable.
     */
    private List<StoreList> storeList;//包裹内物品

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }


    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }


    public int getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public int getGiveCoins() {
        return giveCoins;
    }

    public void setGiveCoins(int giveCoins) {
        this.giveCoins = giveCoins;
    }

    public String getIntergralNum() {
        return intergralNum;
    }

    public void setIntergralNum(String intergralNum) {
        this.intergralNum = intergralNum;
    }

    public int getVocFlag() {
        return vocFlag;
    }

    public void setVocFlag(int vocFlag) {
        this.vocFlag = vocFlag;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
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

    /**
     * Returns the same static CREATOR object as OrderList.CREATOR.
     */
    public static Creator<OrderList> getCREATOR() {
        return CREATOR;
    }

    public List<StoreList> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreList> storeList) {
        this.storeList = storeList;
    }

    /**
     * Declared after the accessors but still part of the parcel sequence, fifth after
     * orderLeftTime.
     */
    private String orderRemark;//订单备注


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is the ten order fields from orderId to shareUrl, then intergralNum and
        // cTime, then five ints, and finally storeList. OrderList(Parcel) reads in this same
        // order, so a field added here must be read at the same spot there.
        dest.writeString(this.orderId);
        dest.writeString(this.orderCreater);
        dest.writeString(this.orderCreateTime);
        dest.writeInt(this.orderLeftTime);
        dest.writeString(this.orderRemark);
        dest.writeString(this.orderStatus);
        dest.writeString(this.orderTotalPrice);
        dest.writeString(this.orderTradeNo);
        dest.writeInt(this.couponSum);
        dest.writeString(this.shareUrl);
        dest.writeString(this.intergralNum);
        dest.writeString(this.cTime);
        // The five ints go out as packageType, couponType, totalCoins, giveCoins and then vocFlag;
        // the reads at the same positions depend on this order.
        dest.writeInt(this.packageType);
        dest.writeInt(this.couponType);
        dest.writeInt(this.totalCoins);
        dest.writeInt(this.giveCoins);
        dest.writeInt(this.vocFlag);
        // Writes the element count and then each element's own parcel data. A null list is written
        // as count -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(storeList);
    }

    /**
     * Empty constructor; strings and storeList start null and ints start at 0.
     */
    public OrderList() {
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value, so reading one type where
     * another was written misaligns every later field.
     */
    protected OrderList(Parcel in) {
        this.orderId = in.readString();
        this.orderCreater = in.readString();
        this.orderCreateTime = in.readString();
        this.orderLeftTime = in.readInt();
        this.orderRemark = in.readString();
        this.orderStatus = in.readString();
        this.orderTotalPrice = in.readString();
        this.orderTradeNo = in.readString();
        this.couponSum = in.readInt();
        this.shareUrl = in.readString();
        this.intergralNum = in.readString();
        this.cTime = in.readString();
        this.packageType = in.readInt();
        this.couponType = in.readInt();
        this.totalCoins = in.readInt();
        this.giveCoins = in.readInt();
        this.vocFlag = in.readInt();
        // Rebuilds the package items as a new ArrayList using StoreList.CREATOR; it yields null if
        // null was written.
        this.storeList = in.createTypedArrayList(StoreList.CREATOR);
    }

    /**
     * Static Parcelable creator required by Android; it delegates to OrderList(Parcel).
     */
    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel source) {
            return new OrderList(source);
        }

        @Override
        public OrderList[] newArray(int size) {
            return new OrderList[size];
        }
    };
}
