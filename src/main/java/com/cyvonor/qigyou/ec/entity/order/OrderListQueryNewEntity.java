/*
 * Holds a page of order rows split into a header, a list of body rows and a top-level message. The
 * header carries only an int status code, while each body row is a flat record of one order's
 * fields. Nothing here computes, filters or checks any value. Unlike OrderListEntity, the code
 * sits inside HeaderBean rather than beside the message, so the code is read through
 * getHeader().getCode() and the message through getMessage(), one level apart.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderListQueryNewEntity implements Serializable {

    private OrderListQueryNewEntity.HeaderBean header;
    /**
     * Stays null until setBody is called; setBody keeps the passed list itself rather than a copy,
     * so later changes to that list show through getBody.
     */
    private List<OrderListQueryNewEntity.BodyBean> body;
    private String message;

    public OrderListQueryNewEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(OrderListQueryNewEntity.HeaderBean header) {
        this.header = header;
    }

    public List<OrderListQueryNewEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<OrderListQueryNewEntity.BodyBean> body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One order row. Its amounts come in mixed types: coins, buyCount and storeCard are ints that
     * read 0 when never set, while payFee is a String that reads null, so payFee must be parsed
     * before any arithmetic with it.
     */
    public static class BodyBean implements Serializable {

        /**
         * A boolean property, so its getter is isNewPackage rather than getNewPackage; it reads
         * false when never set.
         */
        private boolean newPackage;
        private String orderId;
        private String orderNo;
        private int coins;
        private String orderStatus;
        private String storeName;
        private String packageImgUrl;
        private String packageName;
        private String payFee;
        private int buyCount;
        private int storeCard;
        private String writeOffType;
        private String storeId;
        /**
         * coinsCodeKey and coinsCode are separate Strings, set and read independently; nothing
         * here ties one to the other or to coinCodeOverTime.
         */
        private String coinsCodeKey;
        private String coinsCode;
        private String coinCodeOverTime;
        private String packageId;
        private String limitType;
        /**
         * timestamp is kept as a String, so no unit or time zone is applied here, and comparing
         * two timestamps as Strings orders them by characters, so "9" sorts after "10" unless they
         * are parsed first.
         */
        private String timestamp;

        public boolean isNewPackage() {
            return newPackage;
        }

        public void setNewPackage(boolean newPackage) {
            this.newPackage = newPackage;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPackageImgUrl() {
            return packageImgUrl;
        }

        public void setPackageImgUrl(String packageImgUrl) {
            this.packageImgUrl = packageImgUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getStoreCard() {
            return storeCard;
        }

        public void setStoreCard(int storeCard) {
            this.storeCard = storeCard;
        }

        public String getWriteOffType() {
            return writeOffType;
        }

        public void setWriteOffType(String writeOffType) {
            this.writeOffType = writeOffType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCoinsCodeKey() {
            return coinsCodeKey;
        }

        public void setCoinsCodeKey(String coinsCodeKey) {
            this.coinsCodeKey = coinsCodeKey;
        }

        public String getCoinsCode() {
            return coinsCode;
        }

        public void setCoinsCode(String coinsCode) {
            this.coinsCode = coinsCode;
        }

        public String getCoinCodeOverTime() {
            return coinCodeOverTime;
        }

        public void setCoinCodeOverTime(String coinCodeOverTime) {
            this.coinCodeOverTime = coinCodeOverTime;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * The only field is an int code, so a header whose code was never set and one set to 0 look
     * the same to getCode.
     */
    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
