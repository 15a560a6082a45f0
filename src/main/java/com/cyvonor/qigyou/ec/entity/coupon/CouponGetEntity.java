/*
 * Holds a list of CouponGet records inside a BaseEntity subclass, so one response object carries
 * many coupon entries. Each CouponGet is a plain bag of properties, with one getter and one setter
 * per field and no logic, and it returns values exactly as they were set. Every field except
 * serverTime is a string, so the caller must parse any numeric or date value, and any field never
 * set reads as null. CouponGet is a non-static inner class, so each instance is tied to an
 * enclosing CouponGetEntity.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class CouponGetEntity extends BaseEntity {

    /**
     * The list is stored by reference; it is null until setData runs and may be empty, so callers
     * that iterate it should check for both.
     */
    private List<CouponGet> data;

    /**
     * Returns the same list object that was stored, so changes made through it show up in this
     * entity.
     */
    public List<CouponGet> getData() {
        return data;
    }

    public void setData(List<CouponGet> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: code outside this class must create one through an existing entity,
     * for example entity.new CouponGet(), and each instance keeps a reference to that entity.
     */
    public class CouponGet {
        /**
         * Every field below starts as null and changes only through its setter; none is checked,
         * trimmed or converted.
         */
        private String uuid;
        /**
         * Kept as text rather than a number, so a value such as "0.5" must be parsed before any
         * arithmetic.
         */
        private String rate;
        private String brandName;
        private String storeId;
        private String storeName;
        /**
         * Time bounds are strings with no format enforced here, so comparing them requires the
         * caller to parse them first.
         */
        private String useStartTime;
        private String useEndTime;
        private String useType;
        private String startTime;
        private String endTime;
        /**
         * For properties whose second letter is upper case, the accessors follow the field name
         * exactly, as in getcName and setcName.
         */
        private String cName;
        private String cType;
        private String cAmount;
        private String cLimit;
        private String brandId;
        /**
         * Stored without interpretation; this class gives these short-named fields no meaning
         * beyond their getters and setters.
         */
        private String xgr;
        private String xgsj;
        private String cjr;
        private String cjsj;
        private String px;
        private String sfsy;
        /**
         * The only non-string field. As a boxed Long it is null when unset, so unboxing it into a
         * long without a check throws NullPointerException.
         */
        private Long serverTime;
        /**
         * available and ledStatus are strings here, but the birthday Coupon type holds them as
         * boolean and int, so values cannot be copied from one to the other without conversion.
         */
        private String available;
        private String ledStatus;
        private String channel;
        private String inventory;
        private String receiveNum;
        private String expires;
        /**
         * pageSize sits on each coupon entry rather than on the list, and it is plain text like
         * the rest.
         */
        private String pageSize;

        public String getUseStartTime() {
            return useStartTime;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Long getServerTime() {
            return serverTime;
        }

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSfsy() {
            return sfsy;
        }

        public void setSfsy(String sfsy) {
            this.sfsy = sfsy;
        }

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        /**
         * The getter name keeps the lower-case c, so JavaBeans introspection derives the property
         * name cAmount from it.
         */
        public String getcAmount() {
            return cAmount;
        }

        public void setcAmount(String cAmount) {
            this.cAmount = cAmount;
        }

        public String getcType() {
            return cType;
        }

        public void setcType(String cType) {
            this.cType = cType;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getXgr() {
            return xgr;
        }

        public void setXgr(String xgr) {
            this.xgr = xgr;
        }

        public String getXgsj() {
            return xgsj;
        }

        public void setXgsj(String xgsj) {
            this.xgsj = xgsj;
        }

        public String getExpires() {
            return expires;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getcLimit() {
            return cLimit;
        }

        public void setcLimit(String cLimit) {
            this.cLimit = cLimit;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getcName() {
            return cName;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLedStatus() {
            return ledStatus;
        }

        public void setLedStatus(String ledStatus) {
            this.ledStatus = ledStatus;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(String receiveNum) {
            this.receiveNum = receiveNum;
        }
    }
}
