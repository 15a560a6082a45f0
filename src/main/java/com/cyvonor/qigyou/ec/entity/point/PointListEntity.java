/*
 * Holds a list of point operation records under data, one Data entry per operation with its time,
 * amount, type and detail text. The list stays null until set.
 */
package com.cyvonor.qigyou.ec.entity.point;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class PointListEntity extends BaseEntity{

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so entries are created through an enclosing PointListEntity.
     */
    public class Data{
        private String operateDateTime;//时间
        /**
         * A primitive int, so an entry whose amount was never set reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int operateNum;//数值
        private String operateType;//类型
        private String printsMc;//签到详情积分内容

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
