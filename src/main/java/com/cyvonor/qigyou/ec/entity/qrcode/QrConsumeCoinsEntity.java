/*
 * Holds a String code, a message and a DataBean with the remaining coin count and a store id, all
 * as Strings with no parsing or checks.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

import java.io.Serializable;

public class QrConsumeCoinsEntity implements Serializable {

    private String code;
    private QrConsumeCoinsEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public QrConsumeCoinsEntity.DataBean getData() {
        return data;
    }

    public void setData(QrConsumeCoinsEntity.DataBean data) {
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
         * leftCoins is text rather than an int, so it must be parsed before any arithmetic, and an
         * empty or non-numeric value passes through unchanged.
         */
        private String leftCoins;
        private String storeId;

        public String getLeftCoins() {
            return leftCoins;
        }

        public void setLeftCoins(String leftCoins) {
            this.leftCoins = leftCoins;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
