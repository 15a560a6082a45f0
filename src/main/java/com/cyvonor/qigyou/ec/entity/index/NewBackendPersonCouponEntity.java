/*
 * Holds a two-part result, a HeaderBean and a BodyBean, each a plain mutable holder with one
 * getter and one setter per field and no logic of its own. The body carries a status string and a
 * list of ListBean entries, so coupon data is read by walking getBody().getList() and then each
 * entry's getters. Nothing is validated, converted or derived: every value comes back exactly as
 * it was last set. An object made by the no-argument constructor has null references and zero ints
 * until its setters run.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.util.List;

public class NewBackendPersonCouponEntity {

    /**
     * Both parts start null, so getHeader and getBody return null on a fresh instance until the
     * matching setter has been called, and callers must check before dereferencing.
     */
    private HeaderBean header;
    private BodyBean body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The code field is a primitive int, so a header whose code was never set reads as 0 and
     * cannot be told apart from one where 0 was set on purpose.
     */
    public static class HeaderBean {

        private int code;
        private String message;
        /**
         * token, memberUuid, portType and sign are typed Object, so they hold whatever value is
         * stored without conversion, and a reader must check the runtime type before casting.
         */
        private Object token;
        private Object memberUuid;
        private Object portType;
        private Object sign;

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

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getMemberUuid() {
            return memberUuid;
        }

        public void setMemberUuid(Object memberUuid) {
            this.memberUuid = memberUuid;
        }

        public Object getPortType() {
            return portType;
        }

        public void setPortType(Object portType) {
            this.portType = portType;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {

        private String status;
        /**
         * The list is kept by reference, not copied: setList stores the caller's list and getList
         * hands back that same list, so later changes made through either side show up in this
         * object.
         */
        private List<ListBean> list;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Several values come in pairs, a field and a String field with a Str suffix, such as
         * couponId with couponStrId, useAmountLimit with useAmountLimitStr and startTimeLimit with
         * startTimeLimitStr. Each field is stored on its own, so setting one member of a pair
         * never updates the other, and code that changes one must also set its partner to keep
         * them consistent.
         */
        public static class ListBean {

            private int couponId;

            private String startTimeLimitStr;
            private String endTimeLimitStr;

            private String useAmountLimitStr;
            private String couponPriceStr;
            private String couponStrId;
            private String couponName;
            private String enableTimeType;
            private String couponType;
            /**
             * dayBeginLimit and dayEndLimit are ints that default to 0, and nothing compares them,
             * so a begin value larger than the end value is stored exactly as given.
             */
            private int dayBeginLimit;
            private int dayEndLimit;
            private String startTimeLimit;
            private String endTimeLimit;
            private String discountType;
            private int useAmountLimit;
            /**
             * couponPrice is a String while useAmountLimit is an int, so comparing the two needs
             * couponPrice parsed first, and a null or non-numeric price fails at that parse rather
             * than when it is set here.
             */
            private String couponPrice;
            private String couponPriceContent;
            /**
             * sort defaults to 0 and the class never reorders the list by it, so entries stay in
             * the order in which they were put into the list.
             */
            private int sort;

            public String getStartTimeLimitStr() {
                return startTimeLimitStr;
            }

            public void setStartTimeLimitStr(String startTimeLimitStr) {
                this.startTimeLimitStr = startTimeLimitStr;
            }

            public String getEndTimeLimitStr() {
                return endTimeLimitStr;
            }

            public void setEndTimeLimitStr(String endTimeLimitStr) {
                this.endTimeLimitStr = endTimeLimitStr;
            }

            public String getUseAmountLimitStr() {
                return useAmountLimitStr;
            }

            public void setUseAmountLimitStr(String useAmountLimitStr) {
                this.useAmountLimitStr = useAmountLimitStr;
            }

            public String getCouponPriceStr() {
                return couponPriceStr;
            }

            public void setCouponPriceStr(String couponPriceStr) {
                this.couponPriceStr = couponPriceStr;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getCouponStrId() {
                return couponStrId;
            }

            public void setCouponStrId(String couponStrId) {
                this.couponStrId = couponStrId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getEnableTimeType() {
                return enableTimeType;
            }

            public void setEnableTimeType(String enableTimeType) {
                this.enableTimeType = enableTimeType;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public int getDayBeginLimit() {
                return dayBeginLimit;
            }

            public void setDayBeginLimit(int dayBeginLimit) {
                this.dayBeginLimit = dayBeginLimit;
            }

            public int getDayEndLimit() {
                return dayEndLimit;
            }

            public void setDayEndLimit(int dayEndLimit) {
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

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public int getUseAmountLimit() {
                return useAmountLimit;
            }

            public void setUseAmountLimit(int useAmountLimit) {
                this.useAmountLimit = useAmountLimit;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getCouponPriceContent() {
                return couponPriceContent;
            }

            public void setCouponPriceContent(String couponPriceContent) {
                this.couponPriceContent = couponPriceContent;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
