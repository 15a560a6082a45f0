/*
 * Response wrapper whose data describes the activity tied to an order: its type, whether the user
 * joined, prize, draw time, share link and a coupon. Data and Coupon are inner non-static classes,
 * so each instance needs an enclosing OrderActivityEntity. Their values are only stored and read
 * through getters and setters.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.entity.BaseEntity;

public class OrderActivityEntity extends BaseEntity {
    /**
     * Holds the activity details; it stays null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating it requires an existing OrderActivityEntity instance.
     */
    public class Data {
        /**
         * Coupon details carried with the activity; it may be null when no coupon was set.
         */
        private Coupon coupon;
        private int activityType;//1-优惠券，0-其他类型活动
        private boolean join;//是否参与活动
        private String prize;//奖品
        private String drawTime;//开奖时间
        private String activityUrl;//分享链接

        public Coupon getCoupon() {
            return coupon;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public boolean isJoin() {
            return join;
        }

        public void setJoin(boolean join) {
            this.join = join;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getDrawTime() {
            return drawTime;
        }

        public void setDrawTime(String drawTime) {
            this.drawTime = drawTime;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }
    }

    /**
     * Coupon values are read as a threshold/reduction pair. For example, couponAmount 100 with
     * limitAmount 20 describes spending 100 to take 20 off. couponType is kept as a String here,
     * while OrderList stores its couponType as an int.
     */
    public class Coupon {
        private String couponType;
        private String couponName;
        private String gqsj;//过期时间
        private int couponAmount;//满减券的满
        private int limitAmount;//满减券的减，如果是打折券此字段无意义

        public int getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getGqsj() {
            return gqsj;
        }

        public void setGqsj(String gqsj) {
            this.gqsj = gqsj;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(int limitAmount) {
            this.limitAmount = limitAmount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }
    }
}
