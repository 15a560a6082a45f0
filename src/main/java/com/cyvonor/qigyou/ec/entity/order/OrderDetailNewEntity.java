/*
 * Holds one order's detail as a header with an int code and a message, and a body of 31 fields
 * that are all Strings except two booleans. Even numeric values such as prices, counts and
 * timestamps are kept as text, so arithmetic or comparison needs parsing, and nothing here checks
 * that the text parses. Every member is a plain getter or setter, and header and body start null.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class OrderDetailNewEntity implements Serializable {

    private OrderDetailNewEntity.HeaderBean header;
    private OrderDetailNewEntity.BodyBean body;

    public OrderDetailNewEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(OrderDetailNewEntity.HeaderBean header) {
        this.header = header;
    }

    public OrderDetailNewEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(OrderDetailNewEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * Same int code and message shape as the headers of the package entities; code reads 0 until
     * set.
     */
    public static class HeaderBean implements Serializable {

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

    /**
     * Every String field starts null and the two booleans start false, so an unset field shows as
     * null rather than 0. Readers that parse a number must handle both null and non-numeric text.
     */
    public static class BodyBean implements Serializable {

        private String orderStatus;
        private String totalCoins;
        private String orderNo;
        private String storeName;
        private String storeId;
        private String createTime;
        private String orderId;
        private String coinsCodeKey;
        /**
         * coinsCode, coinsCodeKey and coinCodeOverTime are independent Strings. Nothing here ties
         * the code to its key or compares coinCodeOverTime with the current time.
         */
        private String coinsCode;
        private String coinCodeOverTime;
        /**
         * writeOffType is a String here but an int in the package detail entity, so a value 2
         * there becomes "2" when copied here.
         */
        private String writeOffType;
        private String packageId;
        /**
         * buyCount and limitType are text; nothing here checks buyCount against any limit.
         */
        private String buyCount;
        private String limitType;
        /**
         * gameCoinsNum is a String here, as in the package entities, so it copies across with no
         * conversion. bonusPoints and complimentaryQd do need conversion, since they are ints
         * there.
         */
        private String gameCoinsNum;
        private String imgUrl;
        private String packageName;
        /**
         * packagePrice and payableAmt are kept as text, so a sum such as "19.90" plus "5.00" must
         * be parsed first; concatenating the Strings would give "19.905.00" instead.
         */
        private String packagePrice;
        private String payableAmt;
        /**
         * createTimestamp sits beside createTime, and both are Strings with no link enforced
         * between them; setting one never updates the other.
         */
        private String createTimestamp;
        private String bonusPoints;
        /**
         * complimentaryQd and complimentaryQdStr are separate fields with separate setters, so a
         * caller must set both to keep them in step; nothing derives one from the other.
         */
        private String complimentaryQd;
        private String complimentaryQdStr;
        private String orderPayType;
        /**
         * A primitive boolean, so an absent value reads false and can't be told apart from an
         * explicit false.
         */
        private boolean hasStoreMemberCard;
        /**
         * couponType and couponPrice are set independently; nothing clears the price when no
         * coupon type is set.
         */
        private String couponType;
        private String couponPrice;
        private String coinWorth;
        /**
         * needCoinToCardTip, like hasStoreMemberCard, defaults to false, and its getter uses the
         * is-prefix form for booleans.
         */
        private boolean needCoinToCardTip;
        private String updateTime;
        /**
         * channelType is held as free text with no check against a fixed set of values.
         */
        private String channelType;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getTotalCoins() {
            return totalCoins;
        }

        public void setTotalCoins(String totalCoins) {
            this.totalCoins = totalCoins;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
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

        public String getWriteOffType() {
            return writeOffType;
        }

        public void setWriteOffType(String writeOffType) {
            this.writeOffType = writeOffType;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public String getGameCoinsNum() {
            return gameCoinsNum;
        }

        public void setGameCoinsNum(String gameCoinsNum) {
            this.gameCoinsNum = gameCoinsNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPayableAmt() {
            return payableAmt;
        }

        public void setPayableAmt(String payableAmt) {
            this.payableAmt = payableAmt;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public String getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(String bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public String getComplimentaryQd() {
            return complimentaryQd;
        }

        public void setComplimentaryQd(String complimentaryQd) {
            this.complimentaryQd = complimentaryQd;
        }

        public String getComplimentaryQdStr() {
            return complimentaryQdStr;
        }

        public void setComplimentaryQdStr(String complimentaryQdStr) {
            this.complimentaryQdStr = complimentaryQdStr;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public void setOrderPayType(String orderPayType) {
            this.orderPayType = orderPayType;
        }

        public boolean isHasStoreMemberCard() {
            return hasStoreMemberCard;
        }

        public void setHasStoreMemberCard(boolean hasStoreMemberCard) {
            this.hasStoreMemberCard = hasStoreMemberCard;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCoinWorth() {
            return coinWorth;
        }

        public void setCoinWorth(String coinWorth) {
            this.coinWorth = coinWorth;
        }

        public boolean isNeedCoinToCardTip() {
            return needCoinToCardTip;
        }

        public void setNeedCoinToCardTip(boolean needCoinToCardTip) {
            this.needCoinToCardTip = needCoinToCardTip;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }
    }
}
