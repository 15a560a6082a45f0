/*
 * Holds one store's profile plus its order-detail and package lists so the record can be passed
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * must stay in lockstep: each field is written and read back in one fixed order. Coordinates go in
 * as two doubles, and the two lists as typed lists rebuilt through their element types' CREATOR
 * objects. CREATOR is what the platform calls to rebuild an instance or to allocate an array of
 * them.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreListEntity implements Parcelable {

    private String storeId;
    private String storeAnotherName;
    private String storeFullName;
    private String storeShortName;
    private String storeBigImgUrl;
    private String storeSmallImgUrl;
    /**
     * Boxed so a missing coordinate can be null in memory, though the parcel form has no null
     * marker for it; see writeToParcel.
     */
    private Double storeLat;
    private Double storeLng;
    private String storeNotice;
    private String storeTel;
    private String storeAddress;
    private String brandsId;
    private String storeCoinWorth;

    /**
     * Parcelled with writeTypedList, so OrderDetailList must implement Parcelable and expose a
     * CREATOR; the same holds for Packages below.
     */
    private List<OrderDetailList> orderDetailsList;
    private List<Packages> packages;

    public List<OrderDetailList> getOrderDetailsList() {
        return orderDetailsList;
    }

    public void setOrderDetailsList(List<OrderDetailList> orderDetailsList) {
        this.orderDetailsList = orderDetailsList;
    }

    public List<Packages> getPackages() {
        return packages;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public String getStoreCoinWorth() {
        return storeCoinWorth;
    }

    public void setStoreCoinWorth(String storeCoinWorth) {
        this.storeCoinWorth = storeCoinWorth;
    }

    /**
     * Written and read as the final field; a new field must be appended at the same position in
     * both writeToParcel and the Parcel constructor.
     */
    private String buyCoinNotice;

    public String getBrandsId() {
        return brandsId;
    }

    public void setBrandsId(String brandsId) {
        this.brandsId = brandsId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreAnotherName() {
        return storeAnotherName;
    }

    public void setStoreAnotherName(String storeAnotherName) {
        this.storeAnotherName = storeAnotherName;
    }

    public String getStoreFullName() {
        return storeFullName;
    }

    public void setStoreFullName(String storeFullName) {
        this.storeFullName = storeFullName;
    }

    public String getStoreShortName() {
        return storeShortName;
    }

    public void setStoreShortName(String storeShortName) {
        this.storeShortName = storeShortName;
    }

    public String getStoreBigImgUrl() {
        return storeBigImgUrl;
    }

    public void setStoreBigImgUrl(String storeBigImgUrl) {
        this.storeBigImgUrl = storeBigImgUrl;
    }

    public String getStoreSmallImgUrl() {
        return storeSmallImgUrl;
    }

    public void setStoreSmallImgUrl(String storeSmallImgUrl) {
        this.storeSmallImgUrl = storeSmallImgUrl;
    }

    public Double getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(Double storeLat) {
        this.storeLat = storeLat;
    }

    public Double getStoreLng() {
        return storeLng;
    }

    public void setStoreLng(Double storeLng) {
        this.storeLng = storeLng;
    }

    public String getStoreNotice() {
        return storeNotice;
    }

    public void setStoreNotice(String storeNotice) {
        this.storeNotice = storeNotice;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    /**
     * Leaves every field null, including both coordinates, until the setters fill them.
     */
    public StoreListEntity() {

    }

    public String getBuyCoinNotice() {
        return buyCoinNotice;
    }

    public void setBuyCoinNotice(String buyCoinNotice) {
        this.buyCoinNotice = buyCoinNotice;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.storeAnotherName);
        dest.writeString(this.storeFullName);
        dest.writeString(this.storeShortName);
        dest.writeString(this.storeBigImgUrl);
        dest.writeString(this.storeSmallImgUrl);
        // Real values are written only when both are present; if either is null both slots get 0.
        // For example, lat 31.2 with lng null comes back as 0.0 and 0.0. Two doubles are always
        // written, which keeps the later string reads aligned.
        if (this.storeLat != null && this.storeLng != null) {
            dest.writeDouble(this.storeLat);
            dest.writeDouble(this.storeLng);
        } else {
            dest.writeDouble(0);
            dest.writeDouble(0);
        }
        dest.writeString(this.storeNotice);
        dest.writeString(this.storeTel);
        dest.writeString(this.storeAddress);
        dest.writeString(this.brandsId);
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null, so absence survives the round trip.
        dest.writeTypedList(this.orderDetailsList);
        dest.writeTypedList(this.packages);
        dest.writeString(this.storeCoinWorth);
        dest.writeString(this.buyCoinNotice);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a Parcel carries no field names,
     * so a mismatch assigns values to the wrong fields instead of failing.
     */
    protected StoreListEntity(Parcel in) {
        this.storeId = in.readString();
        this.storeAnotherName = in.readString();
        this.storeFullName = in.readString();
        this.storeShortName = in.readString();
        this.storeBigImgUrl = in.readString();
        this.storeSmallImgUrl = in.readString();
        // Autoboxes the stored double, so after unparcelling these are never null, even if they
        // were null before.
        this.storeLat = in.readDouble();
        this.storeLng = in.readDouble();
        this.storeNotice = in.readString();
        this.storeTel = in.readString();
        this.storeAddress = in.readString();
        this.brandsId = in.readString();
        this.orderDetailsList = in.createTypedArrayList(OrderDetailList.CREATOR);
        this.packages = in.createTypedArrayList(Packages.CREATOR);
        this.storeCoinWorth = in.readString();
        this.buyCoinNotice = in.readString();
    }

    public static final Parcelable.Creator<StoreListEntity> CREATOR = new Parcelable.Creator<StoreListEntity>() {
        @Override
        public StoreListEntity createFromParcel(Parcel source) {
            return new StoreListEntity(source);
        }

        @Override
        public StoreListEntity[] newArray(int size) {
            // Only allocates an array of nulls of the requested size.
            return new StoreListEntity[size];
        }
    };
}
