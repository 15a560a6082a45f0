/*
 * Wraps a header holding an int code and a body that is a list of records, each made only of
 * string fields with getter/setter pairs. Nothing is parsed or validated, so prices, quantities,
 * limits and times arrive and leave as text, and the caller decides how to interpret them.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;
import java.util.List;

public class QdGetCouponEntity implements Serializable {

    private QdGetCouponEntity.HeaderBean header;
    /**
     * The body is a list, not a single object; it may be null or empty, and each element is
     * independent of the others.
     */
    private List<QdGetCouponEntity.BodyBean> body;

    public QdGetCouponEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(QdGetCouponEntity.HeaderBean header) {
        this.header = header;
    }

    public List<QdGetCouponEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<QdGetCouponEntity.BodyBean> body) {
        this.body = body;
    }

    /**
     * Every field is a String, including ones that hold amounts or counts, so comparing them with
     * compareTo is lexicographic: "10" sorts before "9". Convert with Integer.parseInt or
     * BigDecimal first, and handle NumberFormatException for blank or non-numeric text.
     */
    public static class BodyBean implements Serializable {

        private String discountType;
        private String id;
        private String couponPriceContent;
        /**
         * Stored separately from couponPriceContent; the two are never kept in sync here, so
         * setting one leaves the other unchanged.
         */
        private String couponPrice;
        /**
         * No logic here ties this value to the four time-limit fields below; each is set and read
         * independently.
         */
        private String enableTimeType;
        private String startTimeLimit;
        private String endTimeLimit;
        private String dayBeginLimit;
        private String dayEndLimit;
        private String exchangeRules;
        /**
         * Like couponPrice and integralPrice, an amount held as text with no range check, so a
         * negative or empty string is accepted as is.
         */
        private String useAmountLimit;
        /**
         * A quantity held as text; no bound or decrement logic lives here, so callers own any
         * count checks.
         */
        private String quantity;
        private String integralPrice;
        private String couponName;
        private String goodsName;
        private String customTag;
        private String picture;

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponPriceContent() {
            return couponPriceContent;
        }

        public void setCouponPriceContent(String couponPriceContent) {
            this.couponPriceContent = couponPriceContent;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getEnableTimeType() {
            return enableTimeType;
        }

        public void setEnableTimeType(String enableTimeType) {
            this.enableTimeType = enableTimeType;
        }

        public String getStartTimeLimit() {
            return startTimeLimit;
        }

        public void setStartTimeLimit(String startTimeLimit) {
            this.startTimeLimit = startTimeLimit;
        }

        public String getEndTimeLimit() {
            return endTimeLimit;
        }

        public void setEndTimeLimit(String endTimeLimit) {
            this.endTimeLimit = endTimeLimit;
        }

        public String getDayBeginLimit() {
            return dayBeginLimit;
        }

        public void setDayBeginLimit(String dayBeginLimit) {
            this.dayBeginLimit = dayBeginLimit;
        }

        public String getDayEndLimit() {
            return dayEndLimit;
        }

        public void setDayEndLimit(String dayEndLimit) {
            this.dayEndLimit = dayEndLimit;
        }

        public String getExchangeRules() {
            return exchangeRules;
        }

        public void setExchangeRules(String exchangeRules) {
            this.exchangeRules = exchangeRules;
        }

        public String getUseAmountLimit() {
            return useAmountLimit;
        }

        public void setUseAmountLimit(String useAmountLimit) {
            this.useAmountLimit = useAmountLimit;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public void setIntegralPrice(String integralPrice) {
            this.integralPrice = integralPrice;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCustomTag() {
            return customTag;
        }

        public void setCustomTag(String customTag) {
            this.customTag = customTag;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * Unlike BodyBean, the header carries only an int code, which reads as 0 when never set.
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
