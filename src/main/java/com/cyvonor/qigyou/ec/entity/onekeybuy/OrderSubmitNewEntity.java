/*
 * Pairs a header with an int code and message with a body holding a needPay flag plus two String
 * ids, orderId and orderDetailId. Accessors only read or overwrite fields.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;

public class OrderSubmitNewEntity implements Serializable {

    private OrderSubmitNewEntity.HeaderBean header;
    private OrderSubmitNewEntity.BodyBean body;

    public OrderSubmitNewEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(OrderSubmitNewEntity.HeaderBean header) {
        this.header = header;
    }

    public OrderSubmitNewEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(OrderSubmitNewEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * An unset code reads as 0, and message stays null.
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
         * Primitive boolean, so a body whose setter was never called reports false, the same as an
         * explicit false.
         */
        private boolean needPay;
        private String orderId;
        /**
         * Two separate ids are kept; nothing here ties orderDetailId to orderId or checks either
         * for null.
         */
        private String orderDetailId;

        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }
    }
}
