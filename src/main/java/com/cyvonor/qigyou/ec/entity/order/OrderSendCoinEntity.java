/*
 * Response wrapper whose data reports the game coins earned after submitting a questionnaire, how
 * many were transferred and whether a transfer happened.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.entity.BaseEntity;

public class OrderSendCoinEntity extends BaseEntity{
    private SubmitSendCoinEntity data;

    public SubmitSendCoinEntity getData() {
        return data;
    }

    public void setData(SubmitSendCoinEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing OrderSendCoinEntity.
     */
    public class SubmitSendCoinEntity{
        private int coinCount;//当前用户提交问卷后得到的游戏币数量
        private int sendCount;//转增游戏币数量
        /**
         * Boxed Boolean, so getSendCoin() returns null when the value is absent, and unboxing it
         * straight into a boolean would throw a NullPointerException.
         */
        private Boolean sendCoin;//是否转增游戏币

        public int getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(int coinCount) {
            this.coinCount = coinCount;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public Boolean getSendCoin() {
            return sendCoin;
        }

        public void setSendCoin(Boolean sendCoin) {
            this.sendCoin = sendCoin;
        }
    }
}
