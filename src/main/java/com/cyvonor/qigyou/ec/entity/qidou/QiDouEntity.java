/*
 * Holds a String code and a DataBean with two lists. The first holds IntegralLog entries recording
 * a balance before and after each change; the second holds YearQdBean entries pairing a qdNum with
 * an expireDate. All values are plain mutable fields, and no totals, sorting or expiry checks
 * happen here.
 */
package com.cyvonor.qigyou.ec.entity.qidou;

import java.io.Serializable;
import java.util.List;

public class QiDouEntity implements Serializable {

    private String code;
    private QiDouEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public QiDouEntity.DataBean getData() {
        return data;
    }

    public void setData(QiDouEntity.DataBean data) {
        this.data = data;
    }

    /**
     * One balance change. The amount of change is not stored and must be derived from the two
     * ints: beforeChange 120 and afterChange 95 give 95 - 120 = -25. opType and source are free
     * Strings, and nothing here restricts them to fixed values.
     */
    public static class IntegralLog implements Serializable {

        private String source;
        private String opType;
        private int afterChange;
        private int beforeChange;
        /**
         * createTime is text, so no format or time zone is enforced here.
         */
        private String createTime;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getOpType() {
            return opType;
        }

        public void setOpType(String opType) {
            this.opType = opType;
        }

        public int getAfterChange() {
            return afterChange;
        }

        public void setAfterChange(int afterChange) {
            this.afterChange = afterChange;
        }

        public int getBeforeChange() {
            return beforeChange;
        }

        public void setBeforeChange(int beforeChange) {
            this.beforeChange = beforeChange;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Both lists stay null until set, and each setter stores the given list itself rather than
         * a copy.
         */
        private List<QiDouEntity.IntegralLog> integralLogList;
        private List<QiDouEntity.DataBean.YearQdBean> yearQd;

        public List<QiDouEntity.IntegralLog> getIntegralLogList() {
            return integralLogList;
        }

        public void setIntegralLogList(List<QiDouEntity.IntegralLog> integralLogList) {
            this.integralLogList = integralLogList;
        }

        public List<QiDouEntity.DataBean.YearQdBean> getYearQd() {
            return yearQd;
        }

        public void setYearQd(List<QiDouEntity.DataBean.YearQdBean> yearQd) {
            this.yearQd = yearQd;
        }

        public static class YearQdBean implements Serializable {

            /**
             * qdNum is a String, not a number, so summing these across years requires parsing each
             * one.
             */
            private String qdNum;
            private String expireDate;

            public String getQdNum() {
                return qdNum;
            }

            public void setQdNum(String qdNum) {
                this.qdNum = qdNum;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }
        }
    }
}
