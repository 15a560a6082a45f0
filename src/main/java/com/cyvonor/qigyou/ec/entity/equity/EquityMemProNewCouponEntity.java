/*
 * Serializable data tree made of a header with an int code and a message, and a body with its own
 * fields plus a list of coupon entries. BodyBean mixes types for its amounts: couponAmount is a
 * String and monthAmount a double. NewCouponListBean does the same, with couponPrice as a String
 * and useAmountLimit as an int, so arithmetic across them needs explicit parsing. Time limits are
 * kept as strings, except dayBeginLimit, which is an int while its partner dayEndLimit is a
 * String. No class here validates or converts any value.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;
import java.util.List;

public class EquityMemProNewCouponEntity implements Serializable {

    /**
     * body and header are set independently, so either can be null while the other is present.
     */
    private EquityMemProNewCouponEntity.BodyBean body;
    private EquityMemProNewCouponEntity.HeaderBean header;

    public EquityMemProNewCouponEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(EquityMemProNewCouponEntity.BodyBean body) {
        this.body = body;
    }

    public EquityMemProNewCouponEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(EquityMemProNewCouponEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String status;
        /**
         * Stored and returned by reference; null, not empty, when never set.
         */
        private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> newCouponList;
        private int level;
        private String remark;
        private String activityId;
        /**
         * Primitive boolean read through isPro(); false when never set.
         */
        private boolean pro;
        /**
         * A String, so combining it with monthAmount needs Double.parseDouble or BigDecimal, and a
         * null or non-numeric value throws at that point.
         */
        private String couponAmount;
        private String endTime;
        /**
         * A double, so decimal values are held approximately; for example 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double monthAmount;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> getNewCouponList() {
            return newCouponList;
        }

        public void setNewCouponList(List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> newCouponList) {
            this.newCouponList = newCouponList;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public boolean isPro() {
            return pro;
        }

        public void setPro(boolean pro) {
            this.pro = pro;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public double getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(double monthAmount) {
            this.monthAmount = monthAmount;
        }

        public static class NewCouponListBean implements Serializable {

            private String couponName;
            private String couponPrice;
            /**
             * An int; it reads 0 when never set, which cannot be told apart from an explicit zero.
             */
            private int useAmountLimit;
            private String discountType;
            private String enableTimeType;
            /**
             * dayBeginLimit is an int but dayEndLimit is a String, so comparing them requires
             * parsing dayEndLimit first; for example, checking dayBeginLimit 1 against dayEndLimit
             * "30" needs Integer.parseInt("30").
             */
            private int dayBeginLimit;
            private String dayEndLimit;
            /**
             * Start and end limits are raw strings with no format imposed here.
             */
            private String startTimeLimit;
            private String endTimeLimit;

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public int getUseAmountLimit() {
                return useAmountLimit;
            }

            public void setUseAmountLimit(int useAmountLimit) {
                this.useAmountLimit = useAmountLimit;
            }

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getEnableTimeType() {
                return enableTimeType;
            }

            public void setEnableTimeType(String enableTimeType) {
                this.enableTimeType = enableTimeType;
            }

            public int getDayBeginLimit() {
                return dayBeginLimit;
            }

            public void setDayBeginLimit(int dayBeginLimit) {
                this.dayBeginLimit = dayBeginLimit;
            }

            public String getDayEndLimit() {
                return dayEndLimit;
            }

            public void setDayEndLimit(String dayEndLimit) {
                this.dayEndLimit = dayEndLimit;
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
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Same int code and message layout as the header in EquityMemProCouponUseEntity, but a
         * separate type.
         */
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
}
