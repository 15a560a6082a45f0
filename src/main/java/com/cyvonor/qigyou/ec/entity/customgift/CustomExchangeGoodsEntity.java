/*
 * Holds a String code and message plus a DataBean whose single field is an exchangeId, as a
 * serializable holder.
 */
package com.cyvonor.qigyou.ec.entity.customgift;

import java.io.Serializable;

public class CustomExchangeGoodsEntity implements Serializable {

    private String code;
    private CustomExchangeGoodsEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CustomExchangeGoodsEntity.DataBean getData() {
        return data;
    }

    public void setData(CustomExchangeGoodsEntity.DataBean data) {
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
         * The only payload value; reaching it through getData().getExchangeId() throws a
         * NullPointerException if data was never set.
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
