/*
 * Holds one member card's details in the nested CardInfo, which this outer class only wraps;
 * QrMachineCoinEntity keeps a CardInfoBean as its data. CardInfo mixes primitive int fields, which
 * default to 0 when never set, with String fields, which default to null; the point balances
 * validIntergral and exIntegral are among the strings. Beyond getters and setters, its only
 * behaviour is a toString that renders every field as one line for logging.
 */
package com.cyvonor.qigyou.ec.main.qrcode.entity;

public class CardInfoBean {
    /**
     * Null until setCardInfo runs. Unlike the point entities, this class does not extend
     * BaseEntity.
     */
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * A non-static inner class, so creating one with new requires an enclosing CardInfoBean
     * instance.
     */
    public class CardInfo{
        private String cardId;
        //会员卡号
        private String cardNum;
        private String cardStoreName;
        //积分余额
        private String validIntergral;
        /**
         * This and the later int fields (game currency, exchange rate, status, type and
         * wechatConverIntegral) read as 0 when unset, so a 0 cannot show whether the value was
         * ever supplied.
         */
        private int cardTicketCount;
        private String cardUserName;
        private int cardGameCurrency;
        /**
         * Kept as a whole number. Nothing in this class applies it to the balances, so any
         * conversion happens in callers.
         */
        private int exchangeRate;
        private String cardDetailBgImg;
        private int cardStatus;
        private int cardType;
        private String cardBackground;//背景图片
        private String mdxx;
        private int wechatConverIntegral;
        /**
         * A string like validIntergral, unlike the int wechatConverIntegral just above, so the
         * point-like fields need different handling when read.
         */
        private String exIntegral;
        private String xcxCommonStatus;
        private String pointsEntry;

        /**
         * Lists all 17 fields in declaration order, with strings wrapped in single quotes and ints
         * left bare. A null string prints as the text null inside the quotes. For example, cardId
         * A1 with no card number gives CardInfo{cardId='A1', cardNum='null', ... A new field
         * appears here only if it is added by hand.
         */
        @Override
        public String toString() {
            return "CardInfo{" +
                    "cardId='" + cardId + '\'' +
                    ", cardNum='" + cardNum + '\'' +
                    ", cardStoreName='" + cardStoreName + '\'' +
                    ", validIntergral='" + validIntergral + '\'' +
                    ", cardTicketCount=" + cardTicketCount +
                    ", cardUserName='" + cardUserName + '\'' +
                    ", cardGameCurrency=" + cardGameCurrency +
                    ", exchangeRate=" + exchangeRate +
                    ", cardDetailBgImg='" + cardDetailBgImg + '\'' +
                    ", cardStatus=" + cardStatus +
                    ", cardType=" + cardType +
                    ", cardBackground='" + cardBackground + '\'' +
                    ", mdxx='" + mdxx + '\'' +
                    ", wechatConverIntegral=" + wechatConverIntegral +
                    ", exIntegral='" + exIntegral + '\'' +
                    ", xcxCommonStatus='" + xcxCommonStatus + '\'' +
                    ", pointsEntry='" + pointsEntry + '\'' +
                    '}';
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardStoreName() {
            return cardStoreName;
        }

        public void setCardStoreName(String cardStoreName) {
            this.cardStoreName = cardStoreName;
        }

        public String getValidIntergral() {
            return validIntergral;
        }

        public void setValidIntergral(String validIntergral) {
            this.validIntergral = validIntergral;
        }

        public int getCardTicketCount() {
            return cardTicketCount;
        }

        public void setCardTicketCount(int cardTicketCount) {
            this.cardTicketCount = cardTicketCount;
        }

        public String getCardUserName() {
            return cardUserName;
        }

        public void setCardUserName(String cardUserName) {
            this.cardUserName = cardUserName;
        }

        public int getCardGameCurrency() {
            return cardGameCurrency;
        }

        public void setCardGameCurrency(int cardGameCurrency) {
            this.cardGameCurrency = cardGameCurrency;
        }

        public int getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(int exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getCardDetailBgImg() {
            return cardDetailBgImg;
        }

        public void setCardDetailBgImg(String cardDetailBgImg) {
            this.cardDetailBgImg = cardDetailBgImg;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getCardBackground() {
            return cardBackground;
        }

        public void setCardBackground(String cardBackground) {
            this.cardBackground = cardBackground;
        }

        public String getMdxx() {
            return mdxx;
        }

        public void setMdxx(String mdxx) {
            this.mdxx = mdxx;
        }

        public int getWechatConverIntegral() {
            return wechatConverIntegral;
        }

        public void setWechatConverIntegral(int wechatConverIntegral) {
            this.wechatConverIntegral = wechatConverIntegral;
        }

        public String getExIntegral() {
            return exIntegral;
        }

        public void setExIntegral(String exIntegral) {
            this.exIntegral = exIntegral;
        }

        public String getXcxCommonStatus() {
            return xcxCommonStatus;
        }

        public void setXcxCommonStatus(String xcxCommonStatus) {
            this.xcxCommonStatus = xcxCommonStatus;
        }

        public String getPointsEntry() {
            return pointsEntry;
        }

        public void setPointsEntry(String pointsEntry) {
            this.pointsEntry = pointsEntry;
        }
    }
}
