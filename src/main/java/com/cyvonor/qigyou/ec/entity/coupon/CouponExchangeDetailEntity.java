/*
 * Wraps one exchange record in a DataBean next to a String code, forming a response-shaped holder
 * that can pass through Java serialization. DataBean keeps the record's points, rule text, two
 * start/end windows, channel, amount, name, limit and type. Nothing here converts or checks
 * values: times and amounts stay as strings, so any comparison or arithmetic is left to the caller
 * after parsing.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;

public class CouponExchangeDetailEntity implements Serializable {

    private CouponExchangeDetailEntity.DataBean data;
    /**
     * Stored as a String, unlike the int codes in the header beans of the banner and other coupon
     * entities, so checks against it must use string equality.
     */
    private String code;

    public CouponExchangeDetailEntity.DataBean getData() {
        return data;
    }

    public void setData(CouponExchangeDetailEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A static nested class, so it can be built and deserialized without an outer instance; it
     * implements Serializable itself because serializing the outer object also writes this field.
     */
    public static class DataBean implements Serializable {

        /**
         * Held as text, so a value such as "100" must be parsed, for example with
         * Integer.parseInt, before any arithmetic, and that parse throws NumberFormatException on
         * non-numeric text.
         */
        private String exchangeIntegral;
        private String exchangeCouponId;
        /**
         * useType, cLimit and cType are primitive ints that default to 0 when never set, so a 0
         * cannot be told apart from a missing value.
         */
        private int useType;
        private String exchangeRule;
        private String expires;
        /**
         * startTime/endTime and useStartTime/useEndTime are two independent text pairs; nothing
         * here checks that a start comes before its end.
         */
        private String startTime;
        private String endTime;
        private String useStartTime;
        private String useEndTime;
        private String channel;
        private String cAmount;
        private String cName;
        private int cLimit;
        private int cType;

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public void setExchangeIntegral(String exchangeIntegral) {
            this.exchangeIntegral = exchangeIntegral;
        }

        public String getExchangeCouponId() {
            return exchangeCouponId;
        }

        public void setExchangeCouponId(String exchangeCouponId) {
            this.exchangeCouponId = exchangeCouponId;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        public String getExpires() {
            return expires;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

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

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCAmount() {
            return cAmount;
        }

        public void setCAmount(String cAmount) {
            this.cAmount = cAmount;
        }

        public String getCName() {
            return cName;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public int getCLimit() {
            return cLimit;
        }

        public void setCLimit(int cLimit) {
            this.cLimit = cLimit;
        }

        public int getCType() {
            return cType;
        }

        public void setCType(int cType) {
            this.cType = cType;
        }
    }
}
