/*
 * Describes one order line that may be returned (store, package, price, status, quantity, a return
 * flag and a QR code key) and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed sequence, which differs from the declaration order.
 * The Parcel constructor reads them back in that same sequence. CREATOR is the entry point Android
 * uses to rebuild single instances and arrays from a Parcel.
 */
package com.cyvonor.qigyou.ec.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnGoods implements Parcelable {
    private String packagesName;
    private String orderDetailsId;
    private int orderDetailsBuyCount;
    private int orderDetailsStatus;
    private int packagesGameCurrency;
    private String storeId;
    private String storeFullName;
    private String packagesId;
    private String packagesSmallUrl;
    /**
     * The prices and the total are kept as text and never parsed here. Counts, statuses and the
     * currency value are ints that read as 0 when never set.
     */
    private String packagesPrice;
    private String packagesStatus;
    private String orderDetailsTotalPrice;
    private String orderDetailsCode;
    private boolean canBack;
    /**
     * canBack defaults to false, and like every other field it is null or zero until set.
     */
    private String qrCodeKey;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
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

    public void setPackagesPrice(String goodsPrice) {
        this.packagesPrice = goodsPrice;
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

    @Override
    public int describeContents() {
        // Returning 0 means no written value needs special handling such as a file descriptor, and
        // none of the fields hold one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, because a Parcel carries no field names. The Parcel
        // constructor must read the same 15 values (11 strings, 3 ints, 1 byte) in exactly this
        // order. Adding or moving a field here without the same change there misaligns every value
        // read after it. writeString accepts null, so unset strings come back as null.
        dest.writeString(this.storeId);
        dest.writeString(this.storeFullName);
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
        // The boolean is encoded as one byte. For example, canBack true writes 1, which reads back
        // as true, and false writes 0.
        dest.writeByte(this.canBack ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrCodeKey);
    }

    /**
     * Lets ordinary code build an empty instance and fill it through the setters, since the Parcel
     * constructor is protected.
     */
    public ReturnGoods() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. It reads by position, so it
     * must mirror that method value for value.
     */
    protected ReturnGoods(Parcel in) {
        this.storeId = in.readString();
        this.storeFullName = in.readString();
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
        // Any nonzero byte counts as true, so only 0 restores false.
        this.canBack = in.readByte() != 0;
        this.qrCodeKey = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<ReturnGoods> CREATOR = new Creator<ReturnGoods>() {
        @Override
        public ReturnGoods createFromParcel(Parcel source) {
            return new ReturnGoods(source);
        }

        @Override
        public ReturnGoods[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ReturnGoods[size];
        }
    };
}
