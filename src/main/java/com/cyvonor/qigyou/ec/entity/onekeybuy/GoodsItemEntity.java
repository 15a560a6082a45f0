/*
 * Models a goods payload as a message string, a code string and a nested DataBean. DataBean pairs
 * a shopping cart list with a list of StoreInfoBean records, and each record carries store details
 * plus that store's Packages. Every class in this tree implements Serializable, so the object can
 * go through Java serialization as long as the elements in its lists also serialize. All members
 * are plain fields with getters and setters. Nothing is computed or validated, and the list
 * getters return the stored list itself rather than a copy.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape, and adding or removing a field stops previously serialized instances from being
 * read back.
 */
public class GoodsItemEntity implements Serializable {

    /**
     * Message and code are both kept as strings, so any check against a status value has to
     * compare text, not numbers.
     */
    private String message;
    private DataBean data;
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
     * Groups the cart and store lists; the two lists are independent, and nothing here keeps their
     * lengths or order in step.
     */
    public static class DataBean implements Serializable {
        private List<ShoppingCartEntity> shoppingCart;
        private List<StoreInfoBean> storeInfo;

        public List<ShoppingCartEntity> getShoppingCart() {
            return shoppingCart;
        }

        public void setShoppingCart(List<ShoppingCartEntity> shoppingCart) {
            this.shoppingCart = shoppingCart;
        }

        public List<StoreInfoBean> getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(List<StoreInfoBean> storeInfo) {
            this.storeInfo = storeInfo;
        }

        /**
         * One store's details; being a static nested class, it can be created and serialized
         * without an enclosing DataBean instance.
         */
        public static class StoreInfoBean implements Serializable {
            private String coinWorth;
            private String storeShortName;
            private String storeFullName;
            private String storeId;
            /**
             * Coordinates are primitive floats, so an instance whose values were never set reports
             * 0.0, and a missing coordinate cannot be told apart from zero.
             */
            private float storeLng;
            private float storeLat;
            private String storeAnotherName;
            private String storeTel;
            private String brandsId;
            private String storeNotice;
            /**
             * Kept as a string, so sorting or comparing by distance needs parsing first.
             */
            private String distance;//距离
            private String storeLogo;//logo
            /**
             * A string rather than a boolean; the class holds whatever value arrives and does no
             * check of its own.
             */
            private String isOftenMd;//是否该门店
            private String storeAddress;//详细地址
            private String storeSmallImgUrl;//图片
            private String storeBigImgUrl;//图片
            /**
             * Wildcard element type: elements read from it come back as Object and need casting,
             * and only null can be added through this reference.
             */
            private List<?> orderDetailsList;
            /**
             * Each Packages is both Serializable and Parcelable, so this list can travel with the
             * store under either mechanism.
             */
            private List<Packages> packages;

            public String getIsOftenMd() {
                return isOftenMd;
            }

            public void setIsOftenMd(String isOftenMd) {
                this.isOftenMd = isOftenMd;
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

            /**
             * Returns the stored list itself, so a caller that modifies it changes this store's
             * data.
             */
            public List<?> getOrderDetailsList() {
                return orderDetailsList;
            }

            public void setOrderDetailsList(List<?> orderDetailsList) {
                this.orderDetailsList = orderDetailsList;
            }

            /**
             * Shares its reference the same way as the other list getters, so edits through the
             * returned list show up in this object.
             */
            public List<Packages> getPackages() {
                return packages;
            }

            public void setPackages(List<Packages> packages) {
                this.packages = packages;
            }


        }
    }
}
