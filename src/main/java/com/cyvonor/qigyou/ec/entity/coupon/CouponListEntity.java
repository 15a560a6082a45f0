/*
 * Wraps a list of CouponDetailEntity vouchers in a DataBean alongside String code and message
 * fields, reusing the voucher class from this package rather than a nested copy.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponListEntity implements Serializable {

    private String code;
    private CouponListEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CouponListEntity.DataBean getData() {
        return data;
    }

    public void setData(CouponListEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Reached through getData().getVouchers(), so both data and vouchers must be null-checked
         * before iterating.
         */
        private List<CouponDetailEntity> vouchers;

        public List<CouponDetailEntity> getVouchers() {
            return vouchers;
        }

        public void setVouchers(List<CouponDetailEntity> vouchers) {
            this.vouchers = vouchers;
        }
    }
}
