/*
 * Describes one coupon in detail through a single body bean holding text for names, ids, content,
 * channel, use type, price and validity times, plus a list of store names and an int use limit.
 * The body is the only top-level field, so every read goes through getBody(), which returns null
 * until setBody has been called.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponListDetailEntity implements Serializable {

    private CouponListDetailEntity.BodyBean body;

    public CouponListDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(CouponListDetailEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String writerOffType;
        private String content;
        private String couponName;
        private String couponId;
        private String remark;
        /**
         * Declared as the concrete ArrayList rather than List, so setStoreNames only accepts an
         * ArrayList; ArrayList is itself Serializable, which keeps this field writable by Java
         * serialization.
         */
        private ArrayList<String> storeNames;
        private String channel;
        /**
         * useType is a String here, while the exchange detail entity keeps it as an int, so values
         * cannot be copied across without conversion.
         */
        private String useType;
        private String couponIntPrice;
        /**
         * A single storeName sits beside the storeNames list; the two are stored separately and
         * nothing keeps them in step.
         */
        private String storeName;
        /**
         * beginTime and endTime are raw strings kept in whatever format the setter received.
         */
        private String beginTime;
        private String endTime;
        /**
         * The only primitive field in this bean, so it reads 0 rather than null when absent.
         */
        private int useLimit;

        public String getWriterOffType() {
            return writerOffType;
        }

        public void setWriterOffType(String writerOffType) {
            this.writerOffType = writerOffType;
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

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<String> getStoreNames() {
            return storeNames;
        }

        public void setStoreNames(ArrayList<String> storeNames) {
            this.storeNames = storeNames;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getCouponIntPrice() {
            return couponIntPrice;
        }

        public void setCouponIntPrice(String couponIntPrice) {
            this.couponIntPrice = couponIntPrice;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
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

        public int getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(int useLimit) {
            this.useLimit = useLimit;
        }
    }
}
