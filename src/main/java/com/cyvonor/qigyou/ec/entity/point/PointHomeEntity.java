/*
 * Models the points home data: a PointEntity under data holds text balance fields, a store name
 * and two separate lists of PointPackage items. Both nested types are non-static inner classes, so
 * each instance is tied to an enclosing PointHomeEntity and can only be constructed through one.
 * Values are stored exactly as given, with no parsing or validation. Anything left unset stays
 * null.
 */
package com.cyvonor.qigyou.ec.entity.point;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class PointHomeEntity extends BaseEntity{
    /**
     * Null until set, so callers must check it before reading the balance or the package lists.
     */
    private PointEntity data;

    public PointEntity getData() {
        return data;
    }

    public void setData(PointEntity data) {
        this.data = data;
    }

    public  class PointEntity{
        /**
         * The balance fields are Strings, so any arithmetic or numeric comparison on them needs
         * parsing by the caller.
         */
        private String validIntergral;
        private String storeName;
        private String exIntegral;
        private String exDay;
        /**
         * Both lists hold the same element type but are kept apart. Either may be null rather than
         * empty if never set, so check before iterating.
         */
        private List<PointPackage> xJfPackageList;
        private List<PointPackage> pJfPackageList;

        public String getValidIntergral() {
            return validIntergral;
        }

        public void setValidIntergral(String validIntergral) {
            this.validIntergral = validIntergral;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getExIntegral() {
            return exIntegral;
        }

        public void setExIntegral(String exIntegral) {
            this.exIntegral = exIntegral;
        }

        public String getExDay() {
            return exDay;
        }

        public void setExDay(String exDay) {
            this.exDay = exDay;
        }

        public List<PointPackage> getxJfPackageList() {
            return xJfPackageList;
        }

        public void setxJfPackageList(List<PointPackage> xJfPackageList) {
            this.xJfPackageList = xJfPackageList;
        }

        public List<PointPackage> getpJfPackageList() {
            return pJfPackageList;
        }

        public void setpJfPackageList(List<PointPackage> pJfPackageList) {
            this.pJfPackageList = pJfPackageList;
        }
    }

    public class PointPackage{
        /**
         * Apart from serverTime, every value here is a String and is returned exactly as stored.
         */
        private String type;
        private String uuid;
        private String mc;
        private String yxbs;
        private String xhjf;
        private String sxsj;
        private String xxsj;
        private String imageUrl;
        /**
         * This is a boxed Long, so it can be null. Unboxing it to a long, for example in
         * arithmetic, throws NullPointerException when no value was set.
         */
        private Long serverTime;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getYxbs() {
            return yxbs;
        }

        public void setYxbs(String yxbs) {
            this.yxbs = yxbs;
        }

        public String getXhjf() {
            return xhjf;
        }

        public void setXhjf(String xhjf) {
            this.xhjf = xhjf;
        }

        public String getSxsj() {
            return sxsj;
        }

        public void setSxsj(String sxsj) {
            this.sxsj = sxsj;
        }

        public String getXxsj() {
            return xxsj;
        }

        public void setXxsj(String xxsj) {
            this.xxsj = xxsj;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Long getServerTime() {
            return serverTime;
        }

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }
    }
}
