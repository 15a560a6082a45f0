/*
 * Describes one ticket order in full: store and brand ids, order number and id, phone, ticket name
 * and image, ticket count, list and real prices in money and coins, integral ratio, remaining
 * coins, several status and type values held as strings, creation, valid and refund times as
 * strings, a current time as a long, a QR string and a list of ProjectInfo entries with used and
 * remaining counts. Data is a plain field bag; the only structure is the nesting of ProjectInfo
 * items inside it.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class TicketsOrderDetailEntity extends BaseEntity {


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Null until setData is called, so callers reading getData must handle null.
     */
    private Data data;

    /**
     * Non-static inner class; each Data holds a reference to its outer entity.
     */
    public class Data {

        private String storeName;
        private String storeId;
        private String brandId;
        private String orderNo;
        private String mobilePhone;
        private String ticketName;
        private String ticketListImageUrl;
        /**
         * ticketCount is an int while prices are float; no method multiplies them, so any
         * per-order total is computed outside this type.
         */
        private int ticketCount;
        private float ticketPrice;
        private int ticketCoins;
        private float ticketRealPrice;
        private int ticketRealCoins;
        private int ticketIntegralRatio;
        private int remainCoin;
        /**
         * Status and type codes are strings, so comparisons must use equals rather than ==, and an
         * absent value stays null.
         */
        private String orderStatus;

        /**
         * orderId is declared further down with the other string fields; its accessor pair sits
         * here, away from the field.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Times are kept as strings with no parsing here, so their format is whatever was put in.
         */
        private String createTime;
        private String orderPayType;
        private String orderValidTime;
        private String refundTime;
        /**
         * Nested list of ProjectInfo items; the getter returns the stored reference, so edits
         * through it affect this Data, and it is null until set.
         */
        private List<ProjectInfo> results;
        /**
         * Capital-I field with bean accessors named isExchangeCoin; held as a String here, unlike
         * the int in the commit Data, so code moving the value between the two types must convert
         * it.
         */
        private String IsExchangeCoin;
        private String orderId;
        private String qr;
        private String isSendCode;
        private String userStoreStatus;
        private String userCardId;
        /**
         * The only long field, unlike the string time fields above; no unit or format is fixed
         * here.
         */
        private long curTime;
        private String sourceType;

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }



        /**
         * QR content is kept as a plain string; no encoding or checking happens here.
         */
        public String getQr() {
            return qr;
        }

        public void setQr(String qr) {
            this.qr = qr;
        }

        public String getIsSendCode() {
            return isSendCode;
        }

        public void setIsSendCode(String isSendCode) {
            this.isSendCode = isSendCode;
        }
        public String getIsExchangeCoin() {
            return IsExchangeCoin;
        }

        public void setIsExchangeCoin(String isExchangeCoin) {
            IsExchangeCoin = isExchangeCoin;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public String getTicketListImageUrl() {
            return ticketListImageUrl;
        }

        public void setTicketListImageUrl(String ticketListImageUrl) {
            this.ticketListImageUrl = ticketListImageUrl;
        }

        public float getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(float ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public int getTicketCoins() {
            return ticketCoins;
        }

        public void setTicketCoins(int ticketCoins) {
            this.ticketCoins = ticketCoins;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        public float getTicketRealPrice() {
            return ticketRealPrice;
        }

        public void setTicketRealPrice(float ticketRealPrice) {
            this.ticketRealPrice = ticketRealPrice;
        }

        public int getTicketRealCoins() {
            return ticketRealCoins;
        }

        public void setTicketRealCoins(int ticketRealCoins) {
            this.ticketRealCoins = ticketRealCoins;
        }

        public int getTicketIntegralRatio() {
            return ticketIntegralRatio;
        }

        public void setTicketIntegralRatio(int ticketIntegralRatio) {
            this.ticketIntegralRatio = ticketIntegralRatio;
        }

        public int getRemainCoin() {
            return remainCoin;
        }

        public void setRemainCoin(int remainCoin) {
            this.remainCoin = remainCoin;
        }

        public String getUserStoreStatus() {
            return userStoreStatus;
        }

        public void setUserStoreStatus(String userStoreStatus) {
            this.userStoreStatus = userStoreStatus;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public void setUserCardId(String userCardId) {
            this.userCardId = userCardId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public void setOrderPayType(String orderPayType) {
            this.orderPayType = orderPayType;
        }

        public String getOrderValidTime() {
            return orderValidTime;
        }

        public void setOrderValidTime(String orderValidTime) {
            this.orderValidTime = orderValidTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        /**
         * Returns the list reference itself or null; callers iterating it need a null check.
         */
        public List<ProjectInfo> getResults() {
            return results;
        }

        public void setResults(List<ProjectInfo> results) {
            this.results = results;
        }
    }

}
