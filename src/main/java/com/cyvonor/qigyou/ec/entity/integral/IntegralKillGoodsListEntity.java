/*
 * Holds a string code and a list of SeckillGoods, each with date, time, server, start and end time
 * strings and its own goods list. Unlike IntegralKillGoodsEntity, the data is a list of such
 * groups rather than one, and each group repeats the time fields.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import java.io.Serializable;
import java.util.List;

public class IntegralKillGoodsListEntity implements Serializable {

    private String code;
    /**
     * Each element carries its own goods list, so an empty data list and an element with an empty
     * goodsList are separate cases.
     */
    private List<IntegralKillGoodsListEntity.SeckillGoods> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<IntegralKillGoodsListEntity.SeckillGoods> getData() {
        return data;
    }

    public void setData(List<IntegralKillGoodsListEntity.SeckillGoods> data) {
        this.data = data;
    }

    public static class SeckillGoods implements Serializable {

        private String date;
        private String time;
        /**
         * Server time is stored per element, so two elements may carry different values; this
         * class does not reconcile them.
         */
        private String serverTime;
        private String startTime;
        private String endTime;
        private List<IntegralSearchResultEntity.DataBean.GoodsListBean> goodsList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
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

        public List<IntegralSearchResultEntity.DataBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<IntegralSearchResultEntity.DataBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
