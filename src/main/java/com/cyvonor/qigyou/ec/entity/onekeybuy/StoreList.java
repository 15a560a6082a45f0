/*
 * Carries one store's details plus its OrderDetailList and Packages lists, and lets Android pass
 * an instance between components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, which CREATOR calls, reads them back in exactly that
 * sequence. The two must change together, since a field added to one and not the other shifts
 * every later read. Elements of both lists are written by their own writeToParcel and rebuilt
 * through their own CREATOR objects.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreList implements Parcelable {
    public boolean isHaveMembershipCard() {
        return haveMembershipCard;
    }

    public void setHaveMembershipCard(boolean haveMembershipCard) {
        this.haveMembershipCard = haveMembershipCard;
    }

    /**
     * Sent last in the parcel, as a single byte.
     */
    private boolean haveMembershipCard;
    private String storeId;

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

    private String storeAnotherName;
    private String storeFullName;
    private String storeShortName;
    private String storeBigImgUrl;
    private String storeSmallImgUrl;
    /**
     * These coordinates are boxed Doubles, so they can be null before parceling; writeToParcel
     * decides how null is sent.
     */
    private Double storeLat;
    private Double storeLng;
    private String storeNotice;
    private String storeTel;
    private String storeAddress;
    private String brandsId;
    /**
     * Both lists are parceled with writeTypedList, so their element types must be Parcelable; the
     * generic types here make that a compile-time rule.
     */
    private List<OrderDetailList> orderDetailsList;
    private List<Packages> packages;
    private String storeCoinWorth;
    private String buyCoinNotice;

    public String getStoreCoinWorth() {
        return storeCoinWorth;
    }

    public void setStoreCoinWorth(String storeCoinWorth) {
        this.storeCoinWorth = storeCoinWorth;
    }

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
     * Used to build an instance through setters; every field starts as null, or false for
     * haveMembershipCard.
     */
    public StoreList() {
    }

    public String getBuyCoinNotice() {
        return buyCoinNotice;
    }

    public void setBuyCoinNotice(String buyCoinNotice) {
        this.buyCoinNotice = buyCoinNotice;
    }


    /**
     * Returns 0, which declares that the parcel contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(storeAnotherName);
        dest.writeString(storeFullName);
        dest.writeString(storeShortName);
        dest.writeString(storeBigImgUrl);
        dest.writeString(storeSmallImgUrl);
        // Missing coordinates are written as 0.0 so the reader always gets two doubles
        if (storeLat == null || storeLng == null) {
            dest.writeDouble(0.00);
            dest.writeDouble(0.00);
        } else {
            dest.writeDouble(this.storeLat);
            dest.writeDouble(this.storeLng);
        }

        dest.writeString(storeNotice);
        dest.writeString(storeTel);
        dest.writeString(storeAddress);
        dest.writeString(brandsId);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so null and empty lists remain distinct after the round trip.
        dest.writeTypedList(orderDetailsList);
        dest.writeTypedList(packages);
        dest.writeString(storeCoinWorth);
        dest.writeString(buyCoinNotice);
        // The boolean is sent as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte((byte) (haveMembershipCard ? 1 : 0));
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Being protected, it is reached
     * through CREATOR, subclasses or code in the same package.
     */
    protected StoreList(Parcel in) {
        storeId = in.readString();
        storeAnotherName = in.readString();
        storeFullName = in.readString();
        storeShortName = in.readString();
        storeBigImgUrl = in.readString();
        storeSmallImgUrl = in.readString();
        // readDouble returns a primitive that is boxed into Double, so a coordinate that was null
        // before parceling comes back as 0.0, not null.
        storeLat = in.readDouble();
        storeLng = in.readDouble();
        storeNotice = in.readString();
        storeTel = in.readString();
        storeAddress = in.readString();
        brandsId = in.readString();
        // Each element is rebuilt by its class's CREATOR. If an OrderDetailList or Packages
        // element reads a different number of values than it wrote, every field read after it here
        // is misaligned.
        orderDetailsList = in.createTypedArrayList(OrderDetailList.CREATOR);
        packages = in.createTypedArrayList(Packages.CREATOR);
        storeCoinWorth = in.readString();
        buyCoinNotice = in.readString();
        haveMembershipCard = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field, which the Parcelable contract requires, to
     * rebuild single instances and arrays of them.
     */
    public static final Creator<StoreList> CREATOR = new Creator<StoreList>() {
        @Override
        public StoreList createFromParcel(Parcel in) {
            return new StoreList(in);
        }

        @Override
        public StoreList[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new StoreList[size];
        }
    };
}
