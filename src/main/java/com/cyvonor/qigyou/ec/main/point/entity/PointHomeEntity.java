/*
 * Holds the parsed points-home response, whose data is a PointEntity with a store name, point
 * amounts kept as strings, and two lists of PointPackage told apart only by their xJf and pJf
 * prefixes. PointEntity and PointPackage are non-static inner classes, so each instance belongs to
 * an enclosing PointHomeEntity, and a plain new needs one in scope. Nothing here computes or
 * checks values. Callers read everything through the getters and must handle null for any field
 * the source left unset.
 */
package com.cyvonor.qigyou.ec.main.point.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class PointHomeEntity extends BaseEntity {

    /**
     * Null until setData is called. getData returns this same reference, so edits made through it
     * change this response.
     */
    private PointEntity data;


    public PointEntity getData() {
        return data;
    }

    public void setData(PointEntity data) {
        this.data = data;
    }

    /**
     * The point amounts and the day count are strings. A caller doing arithmetic has to parse them
     * and handle empty or non-numeric text.
     */
    public class PointEntity {

        private String storeName;
        private String exIntegral;
        private String exDay;
        private String validIntergral;
        /**
         * Both lists hold the same element type and are handled identically; only the field names
         * separate them. Either one may be null rather than empty.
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

    public class PointPackage {
        private String type;
        private String uuid;
        private String mc;
        private String yxbs;
        private String xhjf;
        private String sxsj;
        private String xxsj;
        /**
         * The only non-String field, and a boxed Long, so it can be null. Unboxing it into a long
         * without a check throws NullPointerException.
         */
        private Long serverTime;
        private String imageUrl;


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
