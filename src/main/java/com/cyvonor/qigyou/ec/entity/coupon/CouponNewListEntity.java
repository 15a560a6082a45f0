/*
 * Nests coupon listings two levels deep: a header with an int code, and a body whose list holds
 * ListBean entries for each coupon's ids, counts, prices, time windows, receive flag, remark and
 * store names. A caller walks getBody().getList() and reads each entry, and any level can be null
 * if its setter was never called. The classes only store and return values; every time and most
 * counts stay as text for callers to parse.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponNewListEntity implements Serializable {

    private CouponNewListEntity.HeaderBean header;
    private CouponNewListEntity.BodyBean body;

    public CouponNewListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(CouponNewListEntity.HeaderBean header) {
        this.header = header;
    }

    public CouponNewListEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(CouponNewListEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * The body holds nothing but the list, so an empty body and a body with an empty list differ
     * only in whether getList() returns null or an empty collection.
     */
    public static class BodyBean implements Serializable {

        private List<CouponNewListEntity.BodyBean.ListBean> list;

        public List<CouponNewListEntity.BodyBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CouponNewListEntity.BodyBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside BodyBean rather than the outer class, so code elsewhere must name it
         * CouponNewListEntity.BodyBean.ListBean.
         */
        public static class ListBean implements Serializable {

            private String couponId;
            private String activityId;
            private String discountType;
            private String channel;
            /**
             * stockNum and issueNum are ints while lostNum beside them is a String, so arithmetic
             * mixing them needs lostNum parsed first, and nothing here keeps the three consistent.
             */
            private int stockNum;
            private int issueNum;
            private String couponName;
            private String couponPrice;
            private String lostNum;
            /**
             * A primitive int, so an absent limit reads 0.
             */
            private int useAmountLimit;
            /**
             * systime, activityBeginTime and activityEndTime are all text, so comparing them
             * requires parsing outside this class.
             */
            private String systime;
            private String activityBeginTime;
            /**
             * A primitive boolean defaults to false, so an entry whose flag was never set looks
             * the same as one explicitly set to false.
             */
            private boolean receiveFlag;
            private String activityEndTime;
            /**
             * enableTimeType is a String beside the useStart and useEnd strings; nothing here ties
             * which of those is filled to its value.
             */
            private String enableTimeType;
            private String useStart;
            private String useEnd;
            private String remark;
            /**
             * Written with the fully qualified java.util.ArrayList because only List is imported;
             * as in the detail entity, the setter must be given an ArrayList.
             */
            private java.util.ArrayList<String> storeNames;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public int getIssueNum() {
                return issueNum;
            }

            public void setIssueNum(int issueNum) {
                this.issueNum = issueNum;
            }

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

            public String getLostNum() {
                return lostNum;
            }

            public void setLostNum(String lostNum) {
                this.lostNum = lostNum;
            }

            public int getUseAmountLimit() {
                return useAmountLimit;
            }

            public void setUseAmountLimit(int useAmountLimit) {
                this.useAmountLimit = useAmountLimit;
            }

            public String getSystime() {
                return systime;
            }

            public void setSystime(String systime) {
                this.systime = systime;
            }

            public String getActivityBeginTime() {
                return activityBeginTime;
            }

            public void setActivityBeginTime(String activityBeginTime) {
                this.activityBeginTime = activityBeginTime;
            }

            /**
             * Uses the is-prefix bean convention for boolean getters, so bean tooling sees the
             * property as receiveFlag.
             */
            public boolean isReceiveFlag() {
                return receiveFlag;
            }

            public void setReceiveFlag(boolean receiveFlag) {
                this.receiveFlag = receiveFlag;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public String getEnableTimeType() {
                return enableTimeType;
            }

            public void setEnableTimeType(String enableTimeType) {
                this.enableTimeType = enableTimeType;
            }

            public String getUseStart() {
                return useStart;
            }

            public void setUseStart(String useStart) {
                this.useStart = useStart;
            }

            public String getUseEnd() {
                return useEnd;
            }

            public void setUseEnd(String useEnd) {
                this.useEnd = useEnd;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public java.util.ArrayList<String> getStoreNames() {
                return storeNames;
            }

            public void setStoreNames(java.util.ArrayList<String> storeNames) {
                this.storeNames = storeNames;
            }
        }
    }

    /**
     * Holds only an int code, which reads 0 until setCode is called.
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
