/*
 * Holds one order line for a package purchase and implements Android's Parcelable so it can be
 * flattened into a Parcel and rebuilt elsewhere. writeToParcel emits the fourteen fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. The CREATOR field
 * is how the platform reaches that constructor. Unlike Packages, this class does not implement
 * Serializable.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailList implements Parcelable {


        private String orderDetailsId;           //订单项ID
        private String packagesId;               //套餐ID
        private String packagesSmallUrl;        //缩略图
        private String packagesStatus;         //上下架状态
        private int orderDetailsStatus;      //列表项状态
        /**
         * Quantity and the price strings are independent fields; nothing here checks that the
         * total equals count times price.
         */
        private int orderDetailsBuyCount;       //购买数量
        private String orderDetailsTotalPrice;  //总价
        private String packagesPrice;         //现价
        private String packagesName;           //套餐名称
        /**
         * Unlike the same-named field on Packages, this one is an int.
         */
        private int packagesGameCurrency;        //单价个游戏币
    private String orderDetailsCode;        //核销码
    /**
     * Primitive boolean, so it defaults to false and is written to the parcel as a single byte.
     */
    private boolean canBack;
    private String qrCodeKey;
    /**
     * The explicit 0 only applies to instances made with the no-argument constructor; the Parcel
     * constructor overwrites it with the value read.
     */
    private int canStoreCoin = 0;                //是否可用抵价

    public int getCanStoreCoin() {
        return canStoreCoin;
    }

    public void setCanStoreCoin(int canStoreCoin) {
        this.canStoreCoin = canStoreCoin;
    }

    public String getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(String orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public String getPackagesId() {
        return packagesId;
    }

    public void setPackagesId(String packagesId) {
        this.packagesId = packagesId;
    }

    public String getPackagesSmallUrl() {
        return packagesSmallUrl;
    }

    public void setPackagesSmallUrl(String packagesSmallUrl) {
        this.packagesSmallUrl = packagesSmallUrl;
    }

    public String getPackagesStatus() {
        return packagesStatus;
    }

    public void setPackagesStatus(String packagesStatus) {
        this.packagesStatus = packagesStatus;
    }

    public int getOrderDetailsStatus() {
        return orderDetailsStatus;
    }

    public void setOrderDetailsStatus(int orderDetailsStatus) {
        this.orderDetailsStatus = orderDetailsStatus;
    }

    public int getOrderDetailsBuyCount() {
        return orderDetailsBuyCount;
    }

    public void setOrderDetailsBuyCount(int orderDetailsBuyCount) {
        this.orderDetailsBuyCount = orderDetailsBuyCount;
    }

    public String getOrderDetailsTotalPrice() {
        return orderDetailsTotalPrice;
    }

    public void setOrderDetailsTotalPrice(String orderDetailsTotalPrice) {
        this.orderDetailsTotalPrice = orderDetailsTotalPrice;
    }

    public String getPackagesPrice() {
        return packagesPrice;
    }

    public void setPackagesPrice(String packagesPrice) {
        this.packagesPrice = packagesPrice;
    }

    public String getPackagesName() {
        return packagesName;
    }

    public void setPackagesName(String packagesName) {
        this.packagesName = packagesName;
    }


    public int getPackagesGameCurrency() {
        return packagesGameCurrency;
    }

    public void setPackagesGameCurrency(int packagesGameCurrency) {
        this.packagesGameCurrency = packagesGameCurrency;
    }

    public String getOrderDetailsCode() {
        return orderDetailsCode;
    }

    public void setOrderDetailsCode(String orderDetailsCode) {
        this.orderDetailsCode = orderDetailsCode;
    }

    public boolean isCanBack() {
        return canBack;
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the special content this bit mask
     * reports.
     */
    @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the wire format. The Parcel constructor must read the same types
         * in the same sequence, so adding, removing or moving a field means changing both methods
         * together; otherwise every later field is read from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderDetailsId);
            dest.writeString(this.packagesId);
            dest.writeString(this.packagesSmallUrl);
            dest.writeString(this.packagesStatus);
            dest.writeInt(this.orderDetailsStatus);
            dest.writeInt(this.orderDetailsBuyCount);
            dest.writeString(this.orderDetailsTotalPrice);
            dest.writeString(this.packagesPrice);
            dest.writeString(this.packagesName);
            dest.writeInt(this.packagesGameCurrency);
            dest.writeString(this.orderDetailsCode);
            // canBack goes out as byte 1 for true or 0 for false, and the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.canBack ? (byte) 1 : (byte) 0);
            dest.writeString(this.qrCodeKey);
            // canStoreCoin is written last, so it is also the last value the constructor reads.
            dest.writeInt(this.canStoreCoin);
        }

        /**
         * Leaves every field at its Java default: null strings, zero ints and false for canBack.
         */
        public OrderDetailList() {
        }

        /**
         * Rebuilds an instance by reading values in the order writeToParcel wrote them; for
         * example, the fifth read is readInt into orderDetailsStatus because the fifth write was
         * writeInt of that field.
         */
        protected OrderDetailList(Parcel in) {
            this.orderDetailsId = in.readString();
            this.packagesId = in.readString();
            this.packagesSmallUrl = in.readString();
            this.packagesStatus = in.readString();
            this.orderDetailsStatus = in.readInt();
            this.orderDetailsBuyCount = in.readInt();
            this.orderDetailsTotalPrice = in.readString();
            this.packagesPrice = in.readString();
            this.packagesName = in.readString();
            this.packagesGameCurrency = in.readInt();
            this.orderDetailsCode = in.readString();
            this.canBack = in.readByte() != 0;
            this.qrCodeKey = in.readString();
            this.canStoreCoin = in.readInt();
        }

        /**
         * Android finds this public static final field named CREATOR by reflection when
         * unparceling, so its name and modifiers must stay as they are.
         */
        public static final Creator<OrderDetailList> CREATOR = new Creator<OrderDetailList>() {
            @Override
            public OrderDetailList createFromParcel(Parcel source) {
                return new OrderDetailList(source);
            }

            @Override
            public OrderDetailList[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, used when a typed
                // array of these objects is read from a Parcel.
                return new OrderDetailList[size];
            }
        };
}
