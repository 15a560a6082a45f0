/*
 * Holds a response whose payload is one StoreInfoBean describing a store, its list of Packages
 * entries, its ticket package entries and image links. The message and code live in BaseEntity,
 * and the overriding accessors here read and write those inherited fields directly instead of
 * declaring new ones. Values set through either type are therefore the same values. Both the outer
 * class and StoreInfoBean implement Serializable, so an instance can be written whole with Java
 * serialization as long as every element placed in its lists is serializable too.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class PackagesNewEntity extends BaseEntity implements Serializable {

    /**
     * Null until setData runs; the class declares no constructor that fills it.
     */
    private StoreInfoBean data;

    /**
     * Returns the message field inherited from BaseEntity; no field in this class shadows it.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public StoreInfoBean getData() {
        return data;
    }

    public void setData(StoreInfoBean data) {
        this.data = data;
    }

    /**
     * Serializing this bean also serializes the elements of its lists. A non-serializable element
     * in packages, packageTicketResultList or orderDetailsList makes the whole write fail with
     * NotSerializableException.
     */
    public static class StoreInfoBean implements Serializable{

        private String storeFullName;
        private String storeId;
        private String storeAddress;
        private String storeAnotherName;
        private String storeBigImgUrl;
        private String storeSmallImgUrl;
        private String coinWorth;
        private String storeTel;
        private String storeShortName;
        private String storeNotice;
        private String storeLogo;
        private String brandsId;
        private String storeBusinessHours;
        /**
         * This is kept as a String, not a boolean, so a caller testing it compares text.
         */
        private String isOftenMd;
        /**
         * The wildcard element type means elements are read as Object and must be cast by the
         * caller; nothing here checks their type.
         */
        private List<?> orderDetailsList;
        private List<Packages> packages;
        private List<String> storeBigImgList;
        private List<TicketPackageEntity> packageTicketResultList;
        private boolean haveMembershipCard;
        /**
         * The field name starts with a capital letter, which is why the setter can assign it
         * without this: the parameter name differs only in case. Bean accessors expose it as
         * haveFlashPackage.
         */
        private boolean HaveFlashPackage;
        /**
         * The distance is held as text, so ordering stores by distance numerically requires
         * parsing it first.
         */
        private String distance;
        /**
         * These coordinates are floats, while the other store classes in this package use double
         * or Double. A float keeps only about seven significant digits, so a value such as
         * 113.123456 may come back as a nearby value.
         */
        private float storeLat;
        private float storeLng;

        public List<TicketPackageEntity> getPackageTicketResultList() {
            return packageTicketResultList;
        }

        public void setPackageTicketResultList(List<TicketPackageEntity> packageTicketResultList) {
            this.packageTicketResultList = packageTicketResultList;
        }

        public String getIsOftenMd() {
            return isOftenMd;
        }

        public void setIsOftenMd(String isOftenMd) {
            this.isOftenMd = isOftenMd;
        }

        public List<String> getStoreBigImgList() {
            return storeBigImgList;
        }

        public void setStoreBigImgList(List<String> storeBigImgList) {
            this.storeBigImgList = storeBigImgList;
        }

        public String getStoreBusinessHours() {
            return storeBusinessHours;
        }

        public void setStoreBusinessHours(String storeBusinessHours) {
            this.storeBusinessHours = storeBusinessHours;
        }

        public boolean isHaveMembershipCard() {
            return haveMembershipCard;
        }

        public void setHaveMembershipCard(boolean haveMembershipCard) {
            this.haveMembershipCard = haveMembershipCard;
        }

        public boolean isHaveFlashPackage() {
            return HaveFlashPackage;
        }

        public void setHaveFlashPackage(boolean haveFlashPackage) {
            HaveFlashPackage = haveFlashPackage;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getCoinWorth() {
            return coinWorth;
        }

        public void setCoinWorth(String coinWorth) {
            this.coinWorth = coinWorth;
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

        public String getStoreBigImgUrl() {
            return storeBigImgUrl;
        }

        public void setStoreBigImgUrl(String storeBigImgUrl) {
            this.storeBigImgUrl = storeBigImgUrl;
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

        public float getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(float storeLat) {
            this.storeLat = storeLat;
        }

        public float getStoreLng() {
            return storeLng;
        }

        public void setStoreLng(float storeLng) {
            this.storeLng = storeLng;
        }

        public String getStoreNotice() {
            return storeNotice;
        }

        public void setStoreNotice(String storeNotice) {
            this.storeNotice = storeNotice;
        }

        public String getStoreShortName() {
            return storeShortName;
        }

        public void setStoreShortName(String storeShortName) {
            this.storeShortName = storeShortName;
        }

        public String getStoreSmallImgUrl() {
            return storeSmallImgUrl;
        }

        public void setStoreSmallImgUrl(String storeSmallImgUrl) {
            this.storeSmallImgUrl = storeSmallImgUrl;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public List<?> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(List<?> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * Returns the live list or null, with no copy; adding packages through the returned list
         * changes this object directly.
         */
        public List<Packages> getPackages() {
            return packages;
        }

        public void setPackages(List<Packages> packages) {
            this.packages = packages;
        }

    }
}
