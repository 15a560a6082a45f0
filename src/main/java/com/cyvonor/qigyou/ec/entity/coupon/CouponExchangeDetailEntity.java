package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;

public class CouponExchangeDetailEntity implements Serializable {

    private CouponExchangeDetailEntity.DataBean data;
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

    public static class DataBean implements Serializable {

        private String exchangeIntegral;
        private String exchangeCouponId;
        private int useType;
        private String exchangeRule;
        private String CAmount;
        private String CName;
        private String expires;
        private String startTime;
        private String endTime;
        private String useStartTime;
        private String useEndTime;
        private String channel;
        private int CLimit;
        private int CType;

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

        public String getCAmount() {
            return CAmount;
        }

        public void setCAmount(String CAmount) {
            this.CAmount = CAmount;
        }

        public String getCName() {
            return CName;
        }

        public void setCName(String CName) {
            this.CName = CName;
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

        public int getCLimit() {
            return CLimit;
        }

        public void setCLimit(int CLimit) {
            this.CLimit = CLimit;
        }

        public int getCType() {
            return CType;
        }

        public void setCType(int CType) {
            this.CType = CType;
        }
    }
}
