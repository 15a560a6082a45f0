/*
 * Holds a count and a String id alongside one CPackagesBean of package details. Both classes only
 * store and return values through getters and setters. Both implement Serializable, so the outer
 * object and its nested bean can go through Java serialization together, provided the wildcard
 * packagesBigUrl list holds serializable elements.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartEntity implements Serializable{

    /**
     * Null until setCPackages runs. The accessors are named getCPackages and setCPackages with a
     * capital C, while the field starts with a lowercase c.
     */
    private CPackagesBean cPackages;
    /**
     * A primitive int, so an entity never given a count reads 0. No lower bound is enforced, so a
     * negative value is kept exactly as set.
     */
    private int count;
    private String shoppingCartId;

    public CPackagesBean getCPackages() {
        return cPackages;
    }

    public void setCPackages(CPackagesBean cPackages) {
        this.cPackages = cPackages;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public static class CPackagesBean implements Serializable{

        private String packagesId;
        private String packagesName;
        private int packagesGameCurrency;
        private int packagesIntegral;
        /**
         * Both prices are ints here, unlike the double prices in PackagesEntity.DataBean, so only
         * whole values fit; for example, 19.9 cast to int is stored as 19.
         */
        private int packagesOldPrice;
        private int packagesNewPrice;
        private int packagesSales;
        private String packagesStatus;
        private String packagesSmallUrl;
        private String packagesDesc;
        /**
         * The wildcard element type means elements come back as Object and need a cast, unlike the
         * List of String with the same name in PackagesEntity.DataBean.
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

        public int getPackagesNewPrice() {
            return packagesNewPrice;
        }

        public void setPackagesNewPrice(int packagesNewPrice) {
            this.packagesNewPrice = packagesNewPrice;
        }

        public int getPackagesOldPrice() {
            return packagesOldPrice;
        }

        public void setPackagesOldPrice(int packagesOldPrice) {
            this.packagesOldPrice = packagesOldPrice;
        }

        public int getPackagesSales() {
            return packagesSales;
        }

        public void setPackagesSales(int packagesSales) {
            this.packagesSales = packagesSales;
        }

        public String getPackagesStatus() {
            return packagesStatus;
        }

        public void setPackagesStatus(String packagesStatus) {
            this.packagesStatus = packagesStatus;
        }

        public String getPackagesSmallUrl() {
            return packagesSmallUrl;
        }

        public void setPackagesSmallUrl(String packagesSmallUrl) {
            this.packagesSmallUrl = packagesSmallUrl;
        }

        public List<?> getPackagesBigUrl() {
            return packagesBigUrl;
        }

        public void setPackagesBigUrl(List<?> packagesBigUrl) {
            this.packagesBigUrl = packagesBigUrl;
        }
    }
}
