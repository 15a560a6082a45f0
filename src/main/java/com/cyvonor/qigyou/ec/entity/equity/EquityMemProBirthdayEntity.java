/*
 * Carries one Data object whose couponAmount and pro flag describe the result and whose
 * couponResultList holds Coupon entries. Data and Coupon are sibling non-static inner classes, and
 * each needs an enclosing EquityMemProBirthdayEntity to be created.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class EquityMemProBirthdayEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * Primitive fields default to 0 and false, so an unset amount or flag cannot be told apart
         * from an explicit 0 or false.
         */
        private int couponAmount;
        private boolean pro;
        /**
         * Null until set. The element type is the sibling Coupon class, not a class nested in
         * Data.
         */
        private List<Coupon> couponResultList;

        public int getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public boolean isPro() {
            return pro;
        }

        public void setPro(boolean pro) {
            this.pro = pro;
        }

        public List<Coupon> getCouponResultList() {
            return couponResultList;
        }

        public void setCouponResultList(List<Coupon> couponResultList) {
            this.couponResultList = couponResultList;
        }
    }

    public class Coupon {

        private boolean available;
        private int ledStatus;
        /**
         * The amount is text here even though couponAmount above is an int, so summing coupon
         * amounts requires parsing each one.
         */
        private String cAmount;
        private String uuid;

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public int getLedStatus() {
            return ledStatus;
        }

        public void setLedStatus(int ledStatus) {
            this.ledStatus = ledStatus;
        }

        public String getcAmount() {
            return cAmount;
        }

        public void setcAmount(String cAmount) {
            this.cAmount = cAmount;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
