/*
 * Models the notice-detail response as a header holding an int result code and a body holding one
 * detail record. The detail carries type, remark, orderNo, a title image address, the message text
 * and a list of picture addresses. Every class is Serializable, so the whole object or just the
 * detail can travel in an Intent or Bundle.
 */
package com.cyvonor.qigyou.ec.entity.message;

import java.io.Serializable;
import java.util.List;

/**
 * memberNotice/queryNoticeDetailByNoticeId接口的返回：header.code为0时body.noticeDetail是通知详情
 */
public class MessageNoticeDetail implements Serializable {

    /**
     * Null when the response lacks a header, so check it before calling getCode.
     */
    private MessageNoticeDetail.HeaderBean header;
    private MessageNoticeDetail.BodyBean body;

    public MessageNoticeDetail.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(MessageNoticeDetail.HeaderBean header) {
        this.header = header;
    }

    public MessageNoticeDetail.BodyBean getBody() {
        return body;
    }

    public void setBody(MessageNoticeDetail.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a header without a code field reads as 0, the same value as the
         * success code.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean implements Serializable {

        /**
         * Null when the body carries no noticeDetail.
         */
        private NoticeDetailBean noticeDetail;

        public NoticeDetailBean getNoticeDetail() {
            return noticeDetail;
        }

        public void setNoticeDetail(NoticeDetailBean noticeDetail) {
            this.noticeDetail = noticeDetail;
        }

        /**
         * type: 1无订单 2积分订单(remark) 3订单(remark, orderNo) 4门票订单(orderNo)
         */
        public static class NoticeDetailBean implements Serializable {

            /**
             * Held as text, so the cases 1 to 4 have to be compared as strings, for example
             * "3".equals(type).
             */
            private String type;
            private String remark;
            private String orderNo;
            private String titleImageUrl;
            private String message;
            /**
             * May be null or empty. Each entry is one picture address string, in the order
             * received.
             */
            private List<String> picList;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getTitleImageUrl() {
                return titleImageUrl;
            }

            public void setTitleImageUrl(String titleImageUrl) {
                this.titleImageUrl = titleImageUrl;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }
        }
    }
}
