/*
 * Models a coupon list response: an int-coded header and a body splitting coupons into two lists,
 * validCoupons and banCoupons. The two element types share useLimit, useType, storeName,
 * couponPrice, channel, beginTime and endTime, but valid entries also have a couponId and a float
 * couponIntPrice, while banned entries have a remark and a String couponIntPrice. Nothing here
 * moves a coupon from one list to the other; the split is whatever the setters were given.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class PackageCouponEntity implements Serializable {

    private PackageCouponEntity.BodyBean body;
    private PackageCouponEntity.HeaderBean header;

    public PackageCouponEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(PackageCouponEntity.BodyBean body) {
        this.body = body;
    }

    public PackageCouponEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PackageCouponEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * Both lists are stored and returned by reference and stay null until set, so iterating
         * either needs a null check first.
         */
        private List<PackageCouponEntity.BodyBean.ValidCouponsBean> validCoupons;
        private List<PackageCouponEntity.BodyBean.BanCouponsBean> banCoupons;

        public List<PackageCouponEntity.BodyBean.ValidCouponsBean> getValidCoupons() {
            return validCoupons;
        }

        public void setValidCoupons(List<PackageCouponEntity.BodyBean.ValidCouponsBean> validCoupons) {
            this.validCoupons = validCoupons;
        }

        public List<PackageCouponEntity.BodyBean.BanCouponsBean> getBanCoupons() {
            return banCoupons;
        }

        public void setBanCoupons(List<PackageCouponEntity.BodyBean.BanCouponsBean> banCoupons) {
            this.banCoupons = banCoupons;
        }

        /**
         * Each field is read and written independently; no method here computes a total or checks
         * a coupon against a package.
         */
        public static class ValidCouponsBean implements Serializable {

            /**
             * A float here but a String in BanCouponsBean, so code handling both kinds must
             * convert one side; float also rounds decimal amounts, for example 19.9f is stored as
             * a value slightly off 19.9.
             */
            private float couponIntPrice;
            private String useLimit;
            private String useType;
            private String storeName;
            /**
             * couponPrice is a String beside the float couponIntPrice, and nothing keeps the two
             * in agreement.
             */
            private String couponPrice;
            private String channel;
            /**
             * Validity window as two Strings with no parsing or ordering check; comparing them as
             * text only works when both use the same fixed-width format.
             */
            private String beginTime;
            private String endTime;
            /**
             * Only valid coupons carry an id, so a banned coupon cannot be picked by id through
             * this bean.
             */
            private String couponId;

            public float getCouponIntPrice() {
                return couponIntPrice;
            }

            public void setCouponIntPrice(float couponIntPrice) {
                this.couponIntPrice = couponIntPrice;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public void setUseLimit(String useLimit) {
                this.useLimit = useLimit;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }
        }

        public static class BanCouponsBean implements Serializable {

            /**
             * Banned entries add a remark and drop couponId; the remark is kept as given, with no
             * link to any other field.
             */
            private String remark;
            /**
             * Same name as the valid coupon's field but held as a String, so a valid entry cannot
             * be copied into a banned one field by field without conversion.
             */
            private String couponIntPrice;
            private String useLimit;
            private String useType;
            private String storeName;
            private String couponPrice;
            private String channel;
            /**
             * Begin and end are free text with no ordering check, as in ValidCouponsBean.
             */
            private String beginTime;
            private String endTime;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCouponIntPrice() {
                return couponIntPrice;
            }

            public void setCouponIntPrice(String couponIntPrice) {
                this.couponIntPrice = couponIntPrice;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public void setUseLimit(String useLimit) {
                this.useLimit = useLimit;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Defaults to 0 when never set; this header has no message field.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
