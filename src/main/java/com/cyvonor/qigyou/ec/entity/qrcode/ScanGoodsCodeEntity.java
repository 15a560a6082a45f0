/*
 * Holds a String code, a message and a DataBean describing one scanned item: its goods, store and
 * card identifiers, the goods and store names, plus jf and currency. Every value in DataBean is a
 * String, so numbers arrive unparsed and missing values read as null.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

import java.io.Serializable;

public class ScanGoodsCodeEntity implements Serializable {

    /**
     * data is null until setData runs, so chaining getData() into a getter throws a
     * NullPointerException on an instance whose data was never set.
     */
    private ScanGoodsCodeEntity.DataBean data;
    private String code;
    private String message;

    public ScanGoodsCodeEntity.DataBean getData() {
        return data;
    }

    public void setData(ScanGoodsCodeEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * No field is required or cross-checked: goodsId and storeId can be set independently, and
     * nothing ties storeName to storeId.
     */
    public static class DataBean implements Serializable {

        /**
         * jf and currency are Strings; any numeric use requires parsing, and nothing here checks
         * their format.
         */
        private String jf;
        private String cardId;
        private String goodsId;
        private String storeId;
        private String goodsName;
        private String storeName;
        private String currency;

        public String getJf() {
            return jf;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
