/*
 * Pairs a header, which holds an int code and a message, with a list of body beans, each
 * describing one coupon through mostly string fields and a single int limit. The header and the
 * body are set independently, so an instance can hold a filled header next to a null or empty body
 * list. Every class here is a plain mutable holder with no validation or conversion.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponNewBackendEntity implements Serializable {

    private CouponNewBackendEntity.HeaderBean header;
    /**
     * A List-typed field, so Java serialization of this entity succeeds only if the list assigned
     * to it is itself serializable, as ArrayList is.
     */
    private List<CouponNewBackendEntity.BodyBean> body;

    public CouponNewBackendEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(CouponNewBackendEntity.HeaderBean header) {
        this.header = header;
    }

    public List<CouponNewBackendEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<CouponNewBackendEntity.BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String useType;
        private String couponId;
        /**
         * Status is text here, while CouponDetailEntity keeps an int status, so the two cannot be
         * compared without conversion.
         */
        private String status;
        /**
         * couponIntPrice and couponPrice are two separate strings; nothing derives one from the
         * other or keeps them consistent.
         */
        private String couponIntPrice;
        /**
         * Primitive, so 0 stands for both an explicit zero and a value that was never set.
         */
        private int useLimit;
        private String bgmUrl;
        private String channel;
        private String couponType;
        /**
         * beginTime and endTime are stored as given; no ordering between them is checked.
         */
        private String beginTime;
        private String endTime;
        private String storeName;
        private String couponPrice;
        private String content;
        private String couponName;
        private String sourceFromName;

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCouponIntPrice() {
            return couponIntPrice;
        }

        public void setCouponIntPrice(String couponIntPrice) {
            this.couponIntPrice = couponIntPrice;
        }

        public int getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(int useLimit) {
            this.useLimit = useLimit;
        }

        public String getBgmUrl() {
            return bgmUrl;
        }

        public void setBgmUrl(String bgmUrl) {
            this.bgmUrl = bgmUrl;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getSourceFromName() {
            return sourceFromName;
        }

        public void setSourceFromName(String sourceFromName) {
            this.sourceFromName = sourceFromName;
        }
    }

    /**
     * Declared separately from the header beans of the banner and coupon-list entities and, unlike
     * them, also holds a message, so changes here do not reach those classes.
     */
    public static class HeaderBean implements Serializable {

        /**
         * An int code next to a String message; reading code from a header that was built but
         * never filled gives 0, while message gives null.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
