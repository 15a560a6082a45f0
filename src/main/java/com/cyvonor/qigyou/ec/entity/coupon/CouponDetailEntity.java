/*
 * Carries one voucher's name, codes, expiry text and int status as a serializable holder; values
 * go in and out unchanged, with no parsing or validation.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;

public class CouponDetailEntity implements Serializable {

    private String voucherName;
    private String couCode;
    private String qrCode;
    private String expireTime;
    /**
     * An int, so a voucher whose status was never set reads 0, while expireTime beside it stays
     * raw text that callers must parse themselves.
     */
    private int status;

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getCouCode() {
        return couCode;
    }

    public void setCouCode(String couCode) {
        this.couCode = couCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
