/*
 * Holds a String code and a data object whose only content is a list of Coupon entries. Each
 * Coupon is a flat record of ints and Strings, and its plain accessors neither validate nor
 * convert, so the dates, for example, stay as the text that was set. Reaching a coupon means
 * calling getData and then getCouponList, and either may return null.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;
import java.util.List;

public class MyCouponNewEntity implements Serializable {

    private String code;
    private MyCouponNewEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MyCouponNewEntity.DataBean getData() {
        return data;
    }

    public void setData(MyCouponNewEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable on its own, so coupons can be built or stored apart from the
     * outer object. Its ints (available, amount, couponStatus, useType, unusedTimeStatus) read 0
     * until set, which can't be told apart from a set zero.
     */
    public static class Coupon implements Serializable {

        private int unusedTimeStatus;
        private String uuid;
        private int available;
        /**
         * amount is an int, so it holds whole units only; a fractional amount can't be stored
         * here.
         */
        private int amount;
        private int couponStatus;
        /**
         * Dates are Strings, so ordering them, such as checking that createDate comes before
         * expireDate, needs parsing first; nothing here enforces that order.
         */
        private String createDate;
        private String expireDate;
        private int useType;
        private String storeId;
        private String brandId;
        private String storeName;
        private String channel;
        private String couponName;

        public int getUnusedTimeStatus() {
            return unusedTimeStatus;
        }

        public void setUnusedTimeStatus(int unusedTimeStatus) {
            this.unusedTimeStatus = unusedTimeStatus;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, and serializing succeeds only if the list assigned is a serializable
         * implementation. The list reference is stored as given, not copied.
         */
        private List<MyCouponNewEntity.Coupon> couponList;

        public List<MyCouponNewEntity.Coupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<MyCouponNewEntity.Coupon> couponList) {
            this.couponList = couponList;
        }
    }
}
