/*
 * Holds a response with a text message, a code and one DataBean payload. The nested DataBean is a
 * flat record that mixes package fields with store fields. Both classes only store and return
 * values through paired getters and setters, so no method computes, checks or converts anything
 * and no call order is needed. Unlike the cart and store classes in this package, neither class
 * implements Serializable, so instances are not written through Java serialization as they stand.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.util.List;

/**
 * All three top-level fields start as null and stay null until their setters run, so a caller of
 * getData, getMessage or getCode must allow for null before dereferencing the result.
 */
public class PackagesEntity {

    private String message;
    /**
     * This is a single object, not a list, so one response of this shape carries at most one
     * DataBean, and possibly none if data is never set.
     */
    private DataBean data;
    /**
     * The code is kept as a String rather than a number, so any check against an expected code is
     * a string comparison done by the caller.
     */
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Primitive fields read 0, 0.0 or false when never set, while String, Long and List fields
     * read null. A reader therefore cannot tell an absent int from a real zero, but can tell an
     * absent String from an empty one.
     */
    public static class DataBean {

        /**
         * Like the other int flags and counters below, this field has no range check; any int
         * passed to its setter, negative values included, is returned unchanged.
         */
        private int packagesHiddenBuy;
        private String packagesSmallUrl;
        private String brandId;
        private String storeShortName;
        private String packagesStatus;
        private String storeFullName;
        private String storeAddress;
        /**
         * This is a boxed Long, unlike the primitive numbers around it, so it can be null.
         * Unboxing the result of getServerTime into a long when it was never set throws
         * NullPointerException.
         */
        private Long serverTime;
        /**
         * onlineTime and offLineTime are plain Strings. Nothing in this class parses them or
         * compares them with serverTime, so any format rule belongs to the code that reads them.
         */
        private String onlineTime;
        private String uniqueQRCode;
        private String packageRedPaper;
        private int integralProportion;
        private String offLineTime;
        /**
         * storeLat and storeLng are primitive doubles, so a missing coordinate reads as 0.0 rather
         * than null, and 0.0 is itself a valid coordinate value.
         */
        private double storeLat;
        private String packagesDesc;
        private int packagesBuyFlag;
        private int packagesLeftTimes;
        private int packagesType;
        private String storeAnotherName;
        private double storeLng;
        private int packagesIntegral;
        /**
         * Both prices are doubles here, while the cart entity in this package stores its
         * same-named prices as ints. Copying a price across therefore needs an explicit cast that
         * drops the fraction; for example, 19.9 becomes 19.
         */
        private double packagesNewPrice;
        private double packagesOldPrice;
        private String storeTel;
        private int packagesSales;
        private String buyCoinNotice;
        /**
         * packagesId and shopCartSamePackagesId are separate Strings set independently. Nothing
         * here requires them to be equal or keeps them in step.
         */
        private String packagesId;
        private int packagesGameCurrency;
        private String shopCartSamePackagesId;
        /**
         * This count is stored apart from shopCartSamePackagesId, so clearing or changing that id
         * leaves the count as it was.
         */
        private int shopCartSamePackagesCount;
        private String packagesName;
        private String coinWorth;
        private String packagesTips;
        private int packagesCouponFlag;
        private String storeId;
        private String storeQQ;
        /**
         * The two lists are held by reference and their getters return the stored list itself.
         * Changes made through a returned list therefore show up in this object, and changes made
         * to a list after passing it to a setter do too.
         */
        private List<String> packagesBigUrl;
        private List<String> tcTipNews;
        private boolean haveMembershipCard;

        /**
         * Returns null when the list was never set; no empty-list default is supplied.
         */
        public List<String> getTcTipNews() {
            return tcTipNews;
        }

        public void setTcTipNews(List<String> tcTipNews) {
            this.tcTipNews = tcTipNews;
        }

        /**
         * Uses the is prefix for a primitive boolean, so bean-style tools see the property name
         * haveMembershipCard.
         */
        public boolean isHaveMembershipCard() {
            return haveMembershipCard;
        }

        public void setHaveMembershipCard(boolean haveMembershipCard) {
            this.haveMembershipCard = haveMembershipCard;
        }

        public String getPackageRedPaper() {
            return packageRedPaper;
        }

        public void setPackageRedPaper(String packageRedPaper) {
            this.packageRedPaper = packageRedPaper;
        }

        public int getIntegralProportion() {
            return integralProportion;
        }

        public void setIntegralProportion(int integralProportion) {
            this.integralProportion = integralProportion;
        }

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

        /**
         * May return null; see the note on the serverTime field about unboxing.
         */
        public Long getServerTime() {
            return serverTime;
        }

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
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

        public String getCoinWorth() {
            return coinWorth;
        }

        public void setCoinWorth(String coinWorth) {
            this.coinWorth = coinWorth;
        }

        public String getUniqueQRCode() {
            return uniqueQRCode;
        }

        public void setUniqueQRCode(String uniqueQRCode) {
            this.uniqueQRCode = uniqueQRCode;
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

        public String getPackagesDesc() {
            return packagesDesc;
        }

        public void setPackagesDesc(String packagesDesc) {
            this.packagesDesc = packagesDesc;
        }

        public int getPackagesGameCurrency() {
            return packagesGameCurrency;
        }

        public void setPackagesGameCurrency(int packagesGameCurrency) {
            this.packagesGameCurrency = packagesGameCurrency;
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

        public String getPackagesId() {
            return packagesId;
        }

        public void setPackagesId(String packagesId) {
            this.packagesId = packagesId;
        }

        public int getPackagesIntegral() {
            return packagesIntegral;
        }

        public void setPackagesIntegral(int packagesIntegral) {
            this.packagesIntegral = packagesIntegral;
        }

        public String getPackagesName() {
            return packagesName;
        }

        public void setPackagesName(String packagesName) {
            this.packagesName = packagesName;
        }

        public double getPackagesNewPrice() {
            return packagesNewPrice;
        }

        public void setPackagesNewPrice(double packagesNewPrice) {
            this.packagesNewPrice = packagesNewPrice;
        }

        public double getPackagesOldPrice() {
            return packagesOldPrice;
        }

        public void setPackagesOldPrice(double packagesOldPrice) {
            this.packagesOldPrice = packagesOldPrice;
        }

        public int getPackagesSales() {
            return packagesSales;
        }

        public void setPackagesSales(int packagesSales) {
            this.packagesSales = packagesSales;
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

        public int getPackagesHiddenBuy() {
            return packagesHiddenBuy;
        }

        public void setPackagesHiddenBuy(int packagesHiddenBuy) {
            this.packagesHiddenBuy = packagesHiddenBuy;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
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

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public double getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(double storeLat) {
            this.storeLat = storeLat;
        }

        public double getStoreLng() {
            return storeLng;
        }

        public void setStoreLng(double storeLng) {
            this.storeLng = storeLng;
        }

        public String getStoreShortName() {
            return storeShortName;
        }

        public void setStoreShortName(String storeShortName) {
            this.storeShortName = storeShortName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public List<String> getPackagesBigUrl() {
            return packagesBigUrl;
        }

        public void setPackagesBigUrl(List<String> packagesBigUrl) {
            this.packagesBigUrl = packagesBigUrl;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
