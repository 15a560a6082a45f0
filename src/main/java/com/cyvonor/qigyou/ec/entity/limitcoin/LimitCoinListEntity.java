/*
 * Holds a restricted-coin listing split into a header with an int code and a body with rule text,
 * a store name, a total and a list of per-order entries. Readers go getBody(), then getList(),
 * then each entry's getters. body, header and list are null until set, while each entry's int and
 * boolean fields default to 0 and false. There is no logic, so the values are only as consistent
 * as the code that set them.
 */
package com.cyvonor.qigyou.ec.entity.limitcoin;

import java.io.Serializable;
import java.util.List;

public class LimitCoinListEntity implements Serializable {

    private LimitCoinListEntity.BodyBean body;
    private LimitCoinListEntity.HeaderBean header;

    public LimitCoinListEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(LimitCoinListEntity.BodyBean body) {
        this.body = body;
    }

    public LimitCoinListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(LimitCoinListEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String rule;
        private List<LimitCoinListEntity.BodyBean.ListBean> list;
        /**
         * The body's storeName and each entry's storeName are separate fields, and this class does
         * not keep them in step.
         */
        private String storeName;
        /**
         * The total is a String and is not derived from the entries. Summing remainCoin over the
         * list, e.g. "3" and "7" parsed to 10, may not match it, since nothing here enforces a
         * match.
         */
        private String totalRestrictCoin;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<LimitCoinListEntity.BodyBean.ListBean> getList() {
            return list;
        }

        public void setList(List<LimitCoinListEntity.BodyBean.ListBean> list) {
            this.list = list;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTotalRestrictCoin() {
            return totalRestrictCoin;
        }

        public void setTotalRestrictCoin(String totalRestrictCoin) {
            this.totalRestrictCoin = totalRestrictCoin;
        }

        public static class ListBean implements Serializable {

            private String orderNo;
            private String storeName;
            /**
             * usableMachine and dateType are ints that read 0 when unset, so 0 cannot be told
             * apart from a missing value.
             */
            private int usableMachine;
            private String remainCoin;
            /**
             * A stored flag, not computed from remainExpireSeconds, so the two must be set
             * separately.
             */
            private boolean expiringSoon;
            private int dateType;
            /**
             * Begin and end times are kept as Strings with no parsing or order check, so an end
             * before the begin is stored as given.
             */
            private String usePeriodBeginTime;
            private String usePeriodEndTime;
            /**
             * An int holds at most 2147483647 seconds, about 68 years. Negative values are not
             * rejected.
             */
            private int remainExpireSeconds;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getUsableMachine() {
                return usableMachine;
            }

            public void setUsableMachine(int usableMachine) {
                this.usableMachine = usableMachine;
            }

            public String getRemainCoin() {
                return remainCoin;
            }

            public void setRemainCoin(String remainCoin) {
                this.remainCoin = remainCoin;
            }

            public boolean isExpiringSoon() {
                return expiringSoon;
            }

            public void setExpiringSoon(boolean expiringSoon) {
                this.expiringSoon = expiringSoon;
            }

            public int getDateType() {
                return dateType;
            }

            public void setDateType(int dateType) {
                this.dateType = dateType;
            }

            public String getUsePeriodBeginTime() {
                return usePeriodBeginTime;
            }

            public void setUsePeriodBeginTime(String usePeriodBeginTime) {
                this.usePeriodBeginTime = usePeriodBeginTime;
            }

            public String getUsePeriodEndTime() {
                return usePeriodEndTime;
            }

            public void setUsePeriodEndTime(String usePeriodEndTime) {
                this.usePeriodEndTime = usePeriodEndTime;
            }

            public int getRemainExpireSeconds() {
                return remainExpireSeconds;
            }

            public void setRemainExpireSeconds(int remainExpireSeconds) {
                this.remainExpireSeconds = remainExpireSeconds;
            }
        }
    }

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
