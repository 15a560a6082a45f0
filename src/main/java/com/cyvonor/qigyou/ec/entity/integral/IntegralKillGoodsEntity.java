/*
 * Holds a string code and a DataBean with a goods list plus start, server and end time strings.
 * Its list elements reuse IntegralSearchResultEntity.DataBean.GoodsListBean, the same element type
 * IntegralKillGoodsListEntity uses, so a change to that class affects both.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import java.io.Serializable;
import java.util.List;

public class IntegralKillGoodsEntity implements Serializable {

    private String code;
    private IntegralKillGoodsEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralKillGoodsEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralKillGoodsEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<IntegralSearchResultEntity.DataBean.GoodsListBean> goodsList;
        /**
         * Start, server and end times are kept as strings; nothing here parses them or checks that
         * start precedes end, so any time arithmetic must convert them first.
         */
        private String startTime;
        private String serverTime;
        private String endTime;

        public List<IntegralSearchResultEntity.DataBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<IntegralSearchResultEntity.DataBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
