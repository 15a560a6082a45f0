/*
 * Pairs a header holding an int code and a message with a PayEntity body; the two are set
 * independently, so the body may be null whatever the code says.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class WxPayEntity implements Serializable {

    private WxPayEntity.HeaderBean header;
    private PayEntity body;

    public WxPayEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(WxPayEntity.HeaderBean header) {
        this.header = header;
    }

    public PayEntity getBody() {
        return body;
    }

    public void setBody(PayEntity body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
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
}
