/*
 * Describes a purchasable package with prices, names, images, sales, flags and timing values, and
 * can be passed on either as an Android Parcelable or through Java serialization. For parceling,
 * writeToParcel writes all twenty-nine instance fields in one fixed order, and the protected
 * Parcel constructor reads them back in the same order, with CREATOR as the entry point the
 * platform calls. Boxed Float and Long fields go through writeValue and readValue so that null
 * survives the round trip, while the string lists use the string-list calls. Apart from that pair
 * of methods, the members are plain accessors with no validation.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Packages implements Parcelable, Serializable {
    /**
     * An explicit serialVersionUID keeps the serialized form's identifier fixed at 1 whatever
     * fields change, so whether stored or passed instances still fit after a change has to be
     * judged by hand.
     */
    private static final long serialVersionUID = 1L;

    private String packagesId;
    /**
     * Boxed Float so a price can be absent: null stays distinct from 0.0, and the parcel code
     * writes it with writeValue to keep that null.
     */
    private Float packagesNewPrice;//新价格
    private Float packagesOldPrice;//旧价格
    private String packagesName;
    private String packagesDesc;
    /**
     * Held as a String here, while OrderDetailList keeps a field of the same name as an int.
     */
    private String packagesGameCurrency;
    private List<String> packagesBigUrl;
    private String packagesSmallUrl;
    /**
     * packagesSales is an int, whereas packagesTotalSales below is a String; the two are separate
     * and nothing keeps them consistent.
     */
    private int packagesSales;

    private String packagesIntegral;
    private String packagesStatus;
    //  隐藏购买标记位
    private int packagesHiddenBuy;
    /**
     * The same-package count and id are copied through the parcel like every other field; nothing
     * here links them to packagesId.
     */
    private int shopCartSamePackagesCount;
    private String shopCartSamePackagesId;


    private String packagesTips;
    private int packagesLeftTimes;
    /**
     * 购买标记位
     */
    private int packagesBuyFlag;
    /**
     * 套餐类型
     */
    private int packagesType;
    /**
     * 可用现金券标示位
     */
    private int packagesCouponFlag;

    private String buyCoinNotice;
    private String storeQQ;
    private String packagesTotalSales;

    private String uniqueQRCode;

    public String getPackagesId() {
        return packagesId;
    }

    /**
     * Returns the stored list; the field it reads is declared just below, which Java allows
     * because field placement does not limit access from methods.
     */
    public List<String> getTcTipNews() {
        return tcTipNews;
    }
    /**
     * 退款标签
     */
    private List<String> tcTipNews;
    /**
     * The order in which fields are declared does not matter to parceling; only the sequence in
     * writeToParcel and the Parcel constructor does.
     */
    private String packageRedPaper;

    public void setTcTipNews(List<String> tcTipNews) {
        this.tcTipNews = tcTipNews;
    }

    public String getPackageRedPaper() {
        return packageRedPaper;
    }

    public void setPackageRedPaper(String packageRedPaper) {
        this.packageRedPaper = packageRedPaper;
    }

    public String getPackagesTotalSales() {
        return packagesTotalSales;
    }

    public void setPackagesTotalSales(String packagesTotalSales) {
        this.packagesTotalSales = packagesTotalSales;
    }

    /**
     * Primitive int, so it is parceled with writeInt and is never null; an unset value reads as 0.
     */
    private int integralProportion;

    public int getIntegralProportion() {
        return integralProportion;
    }

    public void setIntegralProportion(int integralProportion) {
        this.integralProportion = integralProportion;
    }

    /**
     * Boxed Long so the value can be null; it is written with writeValue and read with readValue,
     * which keep that null across a parcel.
     */
    private Long serverTime;

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Kept as raw strings; the class neither parses these times nor compares them with serverTime.
     */
    private String onlineTime;
    private String offLineTime;

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOffLineTime() {
        return offLineTime;
    }

    public void setOffLineTime(String offLineTime) {
        this.offLineTime = offLineTime;
    }

    public String getStoreQQ() {
        return storeQQ;
    }

    public void setStoreQQ(String storeQQ) {
        this.storeQQ = storeQQ;
    }

    public String getBuyCoinNotice() {
        return buyCoinNotice;
    }

    public void setBuyCoinNotice(String buyCoinNotice) {
        this.buyCoinNotice = buyCoinNotice;
    }

    public String getUniqueQRCode() {
        return uniqueQRCode;
    }

    public void setUniqueQRCode(String uniqueQRCode) {
        this.uniqueQRCode = uniqueQRCode;
    }

    public String getPackagesTips() {
        return packagesTips;
    }

    public void setPackagesTips(String packagesTips) {
        this.packagesTips = packagesTips;
    }

    public int getPackagesLeftTimes() {
        return packagesLeftTimes;
    }

    public void setPackagesLeftTimes(int packagesLeftTimes) {
        this.packagesLeftTimes = packagesLeftTimes;
    }

    public int getPackagesBuyFlag() {
        return packagesBuyFlag;
    }

    public void setPackagesBuyFlag(int packagesBuyFlag) {
        this.packagesBuyFlag = packagesBuyFlag;
    }

    public int getPackagesType() {
        return packagesType;
    }

    public void setPackagesType(int packagesType) {
        this.packagesType = packagesType;
    }

    public int getPackagesCouponFlag() {
        return packagesCouponFlag;
    }

    public void setPackagesCouponFlag(int packagesCouponFlag) {
        this.packagesCouponFlag = packagesCouponFlag;
    }

    public void setPackagesId(String packagesId) {
        this.packagesId = packagesId;
    }

    public Float getPackagesNewPrice() {
        return packagesNewPrice;
    }

    public void setPackagesNewPrice(Float packagesNewPrice) {
        this.packagesNewPrice = packagesNewPrice;
    }

    public Float getPackagesOldPrice() {
        return packagesOldPrice;
    }

    public void setPackagesOldPrice(Float packagesOldPrice) {
        this.packagesOldPrice = packagesOldPrice;
    }

    public String getPackagesName() {
        return packagesName;
    }

    public void setPackagesName(String packagesName) {
        this.packagesName = packagesName;
    }

    public String getPackagesDesc() {
        return packagesDesc;
    }

    public void setPackagesDesc(String packagesDesc) {
        this.packagesDesc = packagesDesc;
    }

    public String getPackagesGameCurrency() {
        return packagesGameCurrency;
    }

    public void setPackagesGameCurrency(String packagesGameCurrency) {
        this.packagesGameCurrency = packagesGameCurrency;
    }

    /**
     * Returns the list reference itself; after a parcel round trip it is an ArrayList built by
     * createStringArrayList, whatever list type was set before.
     */
    public List<String> getPackagesBigUrl() {
        return packagesBigUrl;
    }

    public void setPackagesBigUrl(List<String> packagesBigUrl) {
        this.packagesBigUrl = packagesBigUrl;
    }

    public String getPackagesSmallUrl() {
        return packagesSmallUrl;
    }

    public void setPackagesSmallUrl(String packagesSmallUrl) {
        this.packagesSmallUrl = packagesSmallUrl;
    }

    public int getPackagesSales() {
        return packagesSales;
    }

    public void setPackagesSales(int packagesSales) {
        this.packagesSales = packagesSales;
    }

    public String getPackagesIntegral() {
        return packagesIntegral;
    }

    public void setPackagesIntegral(String packagesIntegral) {
        this.packagesIntegral = packagesIntegral;
    }

    public String getPackagesStatus() {
        return packagesStatus;
    }

    public void setPackagesStatus(String packagesStatus) {
        this.packagesStatus = packagesStatus;
    }

    public int getPackagesHiddenBuy() {
        return packagesHiddenBuy;
    }

    public void setPackagesHiddenBuy(int packagesHiddenBuy) {
        this.packagesHiddenBuy = packagesHiddenBuy;
    }

    public int getShopCartSamePackagesCount() {
        return shopCartSamePackagesCount;
    }

    public void setShopCartSamePackagesCount(int shopCartSamePackagesCount) {
        this.shopCartSamePackagesCount = shopCartSamePackagesCount;
    }

    public String getShopCartSamePackagesId() {
        return shopCartSamePackagesId;
    }

    public void setShopCartSamePackagesId(String shopCartSamePackagesId) {
        this.shopCartSamePackagesId = shopCartSamePackagesId;
    }

    /**
     * Leaves every field at its Java default: null for strings, lists and boxed numbers, and 0 for
     * ints.
     */
    public Packages() {

    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel format. The Parcel constructor must read each value with the
     * matching type in the same position, so any field that is added or reordered needs the same
     * edit in both methods, or all later values shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packagesId);
        dest.writeValue(this.packagesNewPrice);
        dest.writeValue(this.packagesOldPrice);
        dest.writeString(this.packagesName);
        dest.writeString(this.packagesDesc);
        dest.writeString(this.packagesGameCurrency);
        // writeStringList records a null list as a length of -1, and createStringArrayList turns
        // that back into null, so an absent image list stays absent.
        dest.writeStringList(this.packagesBigUrl);
        dest.writeString(this.packagesSmallUrl);
        dest.writeInt(this.packagesSales);
        dest.writeString(this.packagesIntegral);
        dest.writeString(this.packagesStatus);
        dest.writeInt(this.packagesHiddenBuy);
        dest.writeInt(this.shopCartSamePackagesCount);
        dest.writeString(this.shopCartSamePackagesId);
        dest.writeString(this.packagesTips);
        dest.writeInt(this.packagesLeftTimes);
        dest.writeInt(this.packagesBuyFlag);
        dest.writeInt(this.packagesType);
        dest.writeInt(this.packagesCouponFlag);
        dest.writeString(this.buyCoinNotice);
        dest.writeString(this.storeQQ);
        dest.writeString(this.packagesTotalSales);
        dest.writeString(this.uniqueQRCode);
        dest.writeStringList(this.tcTipNews);
        dest.writeString(this.packageRedPaper);
        dest.writeInt(this.integralProportion);
        dest.writeValue(this.serverTime);
        dest.writeString(this.onlineTime);
        dest.writeString(this.offLineTime);
    }

    /**
     * Reads values back in write order; for example, the second and third reads are readValue
     * calls that return a Float or null for the new and old prices, matching the two writeValue
     * calls.
     */
    protected Packages(Parcel in) {
        this.packagesId = in.readString();
        this.packagesNewPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.packagesOldPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.packagesName = in.readString();
        this.packagesDesc = in.readString();
        this.packagesGameCurrency = in.readString();
        this.packagesBigUrl = in.createStringArrayList();
        this.packagesSmallUrl = in.readString();
        this.packagesSales = in.readInt();
        this.packagesIntegral = in.readString();
        this.packagesStatus = in.readString();
        this.packagesHiddenBuy = in.readInt();
        this.shopCartSamePackagesCount = in.readInt();
        this.shopCartSamePackagesId = in.readString();
        this.packagesTips = in.readString();
        this.packagesLeftTimes = in.readInt();
        this.packagesBuyFlag = in.readInt();
        this.packagesType = in.readInt();
        this.packagesCouponFlag = in.readInt();
        this.buyCoinNotice = in.readString();
        this.storeQQ = in.readString();
        this.packagesTotalSales = in.readString();
        this.uniqueQRCode = in.readString();
        this.tcTipNews = in.createStringArrayList();
        this.packageRedPaper = in.readString();
        this.integralProportion = in.readInt();
        // Cast back to Long because readValue returns Object; a value written by writeValue of a
        // Long comes back as a Long or null.
        this.serverTime = (Long) in.readValue(Long.class.getClassLoader());
        this.onlineTime = in.readString();
        this.offLineTime = in.readString();
    }

    /**
     * Must remain a public static final field named CREATOR, since Android looks it up by that
     * name to rebuild instances from a Parcel.
     */
    public static final Creator<Packages> CREATOR = new Creator<Packages>() {
        @Override
        public Packages createFromParcel(Parcel source) {
            return new Packages(source);
        }

        @Override
        public Packages[] newArray(int size) {
            // Creates an array of nulls of the given size for reading typed arrays of packages.
            return new Packages[size];
        }
    };
}
