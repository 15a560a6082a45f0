/*
 * Holds a list of integral exchange records in three nested, serializable layers: a top object
 * with a code string and a data section, a data section with the record list, and one object per
 * record. Callers read it through getData(), then getRecordList(), then each record's getters.
 * Each layer stays null until set, so each step needs a null check. There is no logic, so the
 * values are only as consistent as the code that set them.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralRecordListEntity implements Serializable {

    /**
     * code is a String rather than a number, so compare it with equals, not ==.
     */
    private String code;
    /**
     * Stays null until setData is called; getData returns it as is, with no default.
     */
    private IntegralRecordListEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralRecordListEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralRecordListEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list reference is stored and returned as given, with no copy, so a change made
         * through one holder is seen by every other holder.
         */
        private List<IntegralRecordListEntity.DataBean.RecordListBean> recordList;

        public List<IntegralRecordListEntity.DataBean.RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<IntegralRecordListEntity.DataBean.RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * One exchange record. Every field except sendStatus is a String, so numeric-looking
         * values such as exNum or integral are text and must be parsed before arithmetic, e.g.
         * Integer.parseInt("12") gives 12.
         */
        public static class RecordListBean implements Serializable {

            private String exchangeId;
            /**
             * The only primitive field here. When never set it reads as 0, not null, so 0 cannot
             * be told apart from a missing value.
             */
            private int sendStatus;
            private String goodsImg;
            private String goodsName;
            private String standardDetail;
            private String exNum;
            private String integral;
            private String exchangeTime;
            private String storeName;

            public String getExchangeId() {
                return exchangeId;
            }

            public void setExchangeId(String exchangeId) {
                this.exchangeId = exchangeId;
            }

            public int getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(int sendStatus) {
                this.sendStatus = sendStatus;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getStandardDetail() {
                return standardDetail;
            }

            public void setStandardDetail(String standardDetail) {
                this.standardDetail = standardDetail;
            }

            public String getExNum() {
                return exNum;
            }

            public void setExNum(String exNum) {
                this.exNum = exNum;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
