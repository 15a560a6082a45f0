/*
 * Wraps a message, a code and a list of store records, and turns those records into
 * GoodsItemEntity.DataBean.StoreInfoBean objects through toStoreInfoBean. Each DataBean is copied
 * field by field into a new StoreInfoBean, keeping the list order. DataBean nests a PackagesBean
 * type describing one purchasable package with prices, sales, remaining count and cart state. None
 * of these classes is Parcelable; they are plain holders read and written through getters and
 * setters.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.util.ArrayList;
import java.util.List;

public class StoreSortEntity {

    private String message;
    private String code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Builds the result from the argument, not from the data field, so callers pass getData() or
     * another list themselves. A null argument throws NullPointerException at the for-each; an
     * empty one returns an empty list; three entries yield three StoreInfoBeans in the same order.
     * A new ArrayList is returned on each call.
     */
    public List<GoodsItemEntity.DataBean.StoreInfoBean> toStoreInfoBean(List<DataBean> data) {
        List<GoodsItemEntity.DataBean.StoreInfoBean> storeList = new ArrayList<>();
        for (DataBean dataBean : data) {
            GoodsItemEntity.DataBean.StoreInfoBean storeInfoBean = new GoodsItemEntity.DataBean.StoreInfoBean();
            storeInfoBean.setStoreId(dataBean.getStoreId());
            storeInfoBean.setStoreAddress(dataBean.getStoreAddress());
            storeInfoBean.setStoreAnotherName(dataBean.getStoreAnotherName());
            storeInfoBean.setStoreBigImgUrl(dataBean.getStoreBigImgUrl());
            storeInfoBean.setStoreFullName(dataBean.getStoreFullName());
            // Passes primitive floats, so a record whose coordinates were never set passes 0.0f
            // for both, never null.
            storeInfoBean.setStoreLng(dataBean.getStoreLng());
            storeInfoBean.setStoreLat(dataBean.getStoreLat());
            storeInfoBean.setStoreNotice(dataBean.getStoreNotice());
            storeInfoBean.setStoreShortName(dataBean.getStoreShortName());
            storeInfoBean.setStoreSmallImgUrl(dataBean.getStoreSmallImgUrl());
            storeInfoBean.setStoreTel(dataBean.getStoreTel());
            // Only coinWorth is carried over; storeCoinWorth is not read here, so a value present
            // only in storeCoinWorth is not passed on.
            storeInfoBean.setCoinWorth(dataBean.getCoinWorth());
            // The lists returned by the getters go straight to the setters; no new list is built
            // in this method.
            storeInfoBean.setOrderDetailsList(dataBean.getOrderDetailsList());
            storeInfoBean.setPackages(dataBean.getPackages());
            storeInfoBean.setStoreLogo(dataBean.getStoreLogo());
            storeInfoBean.setDistance(dataBean.getDistance());
            storeInfoBean.setIsOftenMd(dataBean.getIsOftenMd());
            storeList.add(storeInfoBean);
        }
        return storeList;
    }

    /**
     * One store entry from data. It has the same profile fields as StoreListEntity, but with float
     * coordinates, an order-detail list of unknown element type, and extra display fields such as
     * logo, distance and the frequent-store flag.
     */
    public static class DataBean {

        private String storeId;
        /**
         * Primitive, so an unset coordinate reads as 0.0f and cannot signal absence; float also
         * keeps fewer significant digits than the Double in StoreListEntity.
         */
        private float storeLat;
        private float storeLng;
        private String storeNotice;
        private String storeTel;
        private String storeAnotherName;
        private String storeFullName;
        private String storeShortName;
        private String storeBigImgUrl;
        private String storeSmallImgUrl;
        private String storeAddress;
        /**
         * Two coin-worth fields exist side by side; toStoreInfoBean reads only this one.
         */
        private String coinWorth;
        private String storeCoinWorth;
        /**
         * Declared with a wildcard, so its items can be read only as Object without a cast.
         */
        private List<?> orderDetailsList;
        private List<Packages> packages;
        private String storeLogo;
        /**
         * Kept as text, so arithmetic or comparison on it needs parsing first.
         */
        private String distance;//距离
        /**
         * A String flag rather than a boolean; toStoreInfoBean passes it through unchanged.
         */
        private String isOftenMd;//是否为常去门店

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

        public String getStoreCoinWorth() {
            return storeCoinWorth;
        }

        public void setStoreCoinWorth(String storeCoinWorth) {
            this.storeCoinWorth = storeCoinWorth;
        }

        public String getCoinWorth() {
            return coinWorth;
        }

        public void setCoinWorth(String coinWorth) {
            this.coinWorth = coinWorth;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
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
         * Returns the list as held; through a List<?> reference the compiler allows adding only
         * null.
         */
        public List<?> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(List<?> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        public List<Packages> getPackages() {
            return packages;
        }

        public void setPackages(List<Packages> packages) {
            this.packages = packages;
        }

        /**
         * Package entry with prices kept as text, counts and flags as ints, and a wildcard list of
         * large image URLs. Int fields default to 0 when never set, so a 0 cannot be told apart
         * from a missing value.
         */
        public static class PackagesBean {
            private int packagesGameCurrency;//商场游戏币价格
            private String packagesDesc;
            private int packagesIntegral;
            private String packagesId;
            private String packagesName;
            /**
             * Prices are Strings, so comparing or summing them needs parsing; new and old price
             * are separate fields with no check between them.
             */
            private String packagesNewPrice;
            private String packagesOldPrice;
            private int packagesSales;
            private String packagesSmallUrl;
            private String packagesStatus;
            private int packagesHiddenBuy;
            /**
             * Set through its own setter, independently of shopCartSamePackagesCount; nothing here
             * keeps the two consistent.
             */
            private int shopCartSamePackagesCount;
            private String shopCartSamePackagesId;
            private String packagesTips;
            private int packagesLeftTimes;//限时购剩余数量
            private int packagesBuyFlag;//限时购购买类型
            private int packagesType;//套餐类型
            private int packagesCouponFlag;

            /**
             * These accessors come before the field's declaration, which Java allows for instance
             * fields used inside methods.
             */
            public String getUniqueQRCode() {
                return uniqueQRCode;
            }

            public void setUniqueQRCode(String uniqueQRCode) {
                this.uniqueQRCode = uniqueQRCode;
            }

            private String uniqueQRCode;


            /**
             * Wildcard list, so its elements come back as Object and need a cast to use.
             */
            private List<?> packagesBigUrl;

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

            public String getPackagesNewPrice() {
                return packagesNewPrice;
            }

            public void setPackagesNewPrice(String packagesNewPrice) {
                this.packagesNewPrice = packagesNewPrice;
            }

            public String getPackagesOldPrice() {
                return packagesOldPrice;
            }

            public void setPackagesOldPrice(String packagesOldPrice) {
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

            /**
             * Returns the held list itself, or null if it was never set.
             */
            public List<?> getPackagesBigUrl() {
                return packagesBigUrl;
            }

            public void setPackagesBigUrl(List<?> packagesBigUrl) {
                this.packagesBigUrl = packagesBigUrl;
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

            public String getPackagesTips() {
                return packagesTips;
            }

            public void setPackagesTips(String packagesTips) {
                this.packagesTips = packagesTips;
            }

            /**
             * Zero is also the default for an unset field, so 0 alone does not show that the value
             * was ever filled.
             */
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

            /**
             * Stores any int unchecked; no range is enforced on the flag.
             */
            public void setPackagesCouponFlag(int packagesCouponFlag) {
                this.packagesCouponFlag = packagesCouponFlag;
            }
        }
    }
}
