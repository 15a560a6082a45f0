/*
 * Holds one card's details as a CardInfo object under cardInfo, and is itself the payload carried
 * by QrMachineCoinEntity. CardInfo mixes text fields with int counters, statuses and flags, and
 * stores each value exactly as set with no checks. Its toString renders every field in one line.
 * Unlike the wrappers beside it, this class does not extend BaseEntity.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

public class CardInfoBean {

    /**
     * Null until set, so callers must check it before reaching into the card's fields.
     */
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * A non-static inner class, so each CardInfo holds a reference to an enclosing CardInfoBean
     * and must be created through one.
     */
    public class CardInfo {
        private String cardId;
        private String cardNum;//卡号
        private String cardStoreName;//商城
        /**
         * Point totals such as this one and exIntegral are Strings, whereas coin and ticket counts
         * are ints. Comparing a point total with a coin count therefore needs parsing first.
         */
        private String validIntergral;//积分
        /**
         * The int fields read as 0 when never set, so 0 can mean either none or missing.
         */
        private int cardTicketCount;//娃娃券
        private String cardUserName;//用户名
        private int cardGameCurrency;//币
        /**
         * Held as an int, so only whole-number rates fit. No conversion using this rate happens in
         * this class.
         */
        private int exchangeRate;//汇率
        private String cardDetailBgImg;//卡详细信息背景图片
        private int cardStatus;//卡状态
        private int cardType;//卡类型
        private String cardBackground;//卡背景
        private String mdxx;//卡详细信息
        /**
         * Held as an int rather than a boolean, and this class gives no meaning to any particular
         * value.
         */
        private int wechatConverIntegral;//代表是否开启积分
        private String exIntegral;//即将过期积分
        /**
         * Kept as a String even though it holds a status, unlike cardStatus, which is an int.
         */
        private String xcxCommonStatus;//小程序登录公共设置状态
        private String pointsEntry;//积分入口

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

        @Override
        public String toString() {
            // Joins all 17 fields in declaration order into one line. String values are wrapped in
            // single quotes and ints are not. A null String prints as null inside the quotes; for
            // example, an unset cardNum gives cardNum='null'. A field added to CardInfo appears
            // here only if it is added to this expression too.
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
    }
}
