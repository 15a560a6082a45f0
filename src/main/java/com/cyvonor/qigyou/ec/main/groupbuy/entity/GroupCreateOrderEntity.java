/*
 * Serializable holder for one response: a header with a status code and a message, and a body that
 * carries an order number. It has plain accessors with no checks, so any object field stays null
 * until set.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;

public class GroupCreateOrderEntity implements Serializable {

    private GroupCreateOrderEntity.HeaderBean header;
    private GroupCreateOrderEntity.BodyBean body;

    public GroupCreateOrderEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupCreateOrderEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupCreateOrderEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupCreateOrderEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads 0 when unset, since the field is a primitive int.
         */
        private int code;
        /**
         * Text that goes with the code; null if never set.
         */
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
         * Kept as a string, so leading zeros and letters are kept exactly as received.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
