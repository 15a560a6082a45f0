/*
 * Carries one Data object for a ticket commit: store and brand ids, a mobile phone, the ticket's
 * id, name and image, its list and real prices in money and coins, an integral ratio, the
 * remaining coin balance, coin payment flags and a user card id. Every value passes straight
 * through a getter and setter; no method computes, checks or links any of them, so rules such as
 * how the real price relates to the list price are not enforced by this type.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import com.cyvonor.qigyou.entity.BaseEntity;

public class TicketsCommitEntity extends BaseEntity {

    /**
     * Returns null until setData has been called.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private Data data;

    /**
     * Non-static inner class: each Data keeps a reference to its outer entity and cannot be built
     * without one.
     */
    public class Data {

        private String storeName;
        private String storeId;
        private String brandId;
        /**
         * The field starts with a capital letter while its accessors are getIsExchangeCoin and
         * setIsExchangeCoin, so tools that read fields see IsExchangeCoin and tools that read bean
         * properties see isExchangeCoin. Held as an int here but as a String in the order detail
         * Data.
         */
        private int IsExchangeCoin;
        private String mobilePhone;
        private int ticketId;
        private String ticketName;
        private String ticketListImageUrl;
        /**
         * Prices are float, so amounts such as 0.1 are not stored exactly; the coin counts beside
         * them are whole numbers.
         */
        private float ticketPrice;
        private int ticketCoins;
        private float ticketRealPrice;
        private int ticketRealCoins;
        private int ticketIntegralRatio;
        private int remainCoin;
        /**
         * Int flags defaulting to 0; no value range is checked here.
         */
        private int isCoinPay;
        private String userCardId;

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

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getIsExchangeCoin() {
            return IsExchangeCoin;
        }

        public void setIsExchangeCoin(int isExchangeCoin) {
            IsExchangeCoin = isExchangeCoin;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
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

        public int getIsCoinPay() {
            return isCoinPay;
        }

        public void setIsCoinPay(int isCoinPay) {
            this.isCoinPay = isCoinPay;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public void setUserCardId(String userCardId) {
            this.userCardId = userCardId;
        }
    }
}
