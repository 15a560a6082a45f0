/*
 * Serializable pair of a header, carrying an int code and a message, and a body carrying a store
 * name; both parts start null and are set independently.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;

public class EquityMemProCouponUseEntity implements Serializable {

    private EquityMemProCouponUseEntity.HeaderBean header;
    private EquityMemProCouponUseEntity.BodyBean body;

    public EquityMemProCouponUseEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(EquityMemProCouponUseEntity.HeaderBean header) {
        this.header = header;
    }

    public EquityMemProCouponUseEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(EquityMemProCouponUseEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * An int here, unlike the String codes in sibling entities, so it compares with == and
         * reads 0 when never set.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class BodyBean implements Serializable {

        /**
         * Only field of the body; null until setStoreName runs.
         */
        private String storeName;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
