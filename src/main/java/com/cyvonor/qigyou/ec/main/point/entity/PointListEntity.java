/*
 * Wraps a points-history response whose data is a list of Data records, each with an operation
 * type, an amount, a date-time string and printsMc text. Data is a non-static inner class tied to
 * its PointListEntity.
 */
package com.cyvonor.qigyou.ec.main.point.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class PointListEntity extends BaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data{
        private String operateType;
        /**
         * A primitive int, so a missing value reads as 0 rather than null and cannot be told apart
         * from a real zero.
         */
        private int operateNum;
        private String operateDateTime;
        private String printsMc;

        public String getPrintsMc() {
            return printsMc;
        }

        public void setPrintsMc(String printsMc) {
            this.printsMc = printsMc;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getOperateType() {
            return operateType;
        }

        public int getOperateNum() {
            return operateNum;
        }

        public void setOperateNum(int operateNum) {
            this.operateNum = operateNum;
        }

        public String getOperateDateTime() {
            return operateDateTime;
        }

        public void setOperateDateTime(String operateDateTime) {
            this.operateDateTime = operateDateTime;
        }
    }
}
