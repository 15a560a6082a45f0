/*
 * Carries a string code, a message and a DataBean that holds one exchange id string.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;

public class IntegralExchangeGoodsEntity implements Serializable {

    private String code;
    /**
     * Null until set, so getData().getExchangeId() throws NullPointerException on an object where
     * setData was never called.
     */
    private IntegralExchangeGoodsEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralExchangeGoodsEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralExchangeGoodsEntity.DataBean data) {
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
         * Held as a string with no format check.
         */
        private String exchangeId;

        public String getExchangeId() {
            return exchangeId;
        }

        public void setExchangeId(String exchangeId) {
            this.exchangeId = exchangeId;
        }
    }
}
