/*
 * Models a response made of a code string, a message string and a list of Data records, each
 * holding status, coin, uuid, cjsj, type and storeName as strings. Both classes are Serializable,
 * so the whole response or one record can be put into an Intent or Bundle.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;
import java.util.List;

public class SendCoinEntity implements Serializable {

    private String code;
    /**
     * Null when absent and possibly empty. The order is kept as received.
     */
    private List<SendCoinEntity.Data> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SendCoinEntity.Data> getData() {
        return data;
    }

    public void setData(List<SendCoinEntity.Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data implements Serializable {

        /**
         * status and type are both text, so checks on them compare strings with equals.
         */
        private String status;
        /**
         * Kept as a String, so any arithmetic needs parsing first, and that parsing fails on
         * non-numeric text.
         */
        private String coin;
        /**
         * The only identifier on a record.
         */
        private String uuid;
        private String cjsj;
        private String type;
        private String storeName;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
