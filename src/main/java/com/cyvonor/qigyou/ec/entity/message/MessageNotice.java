/*
 * Models the notice-list response as three nested levels: the outer object holds a body, the body
 * holds noticeList, and each item carries one notice's id, title, message, image address, creation
 * time and status. Every level is Serializable, so a whole response or a single item can be put
 * into an Intent or Bundle extra. Any level can be null when it is missing from the data.
 */
package com.cyvonor.qigyou.ec.entity.message;

import java.io.Serializable;
import java.util.List;

/**
 * memberNotice/queryNoticeList接口的返回：body.noticeList是通知列表
 */
public class MessageNotice implements Serializable {

    /**
     * Null when the response has no body, so reaching noticeList needs a null check at each step.
     */
    private MessageNotice.BodyBean body;

    public MessageNotice.BodyBean getBody() {
        return body;
    }

    public void setBody(MessageNotice.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * May be null or empty, and the order is kept as received.
         */
        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }

        /**
         * status为"2"表示未读
         */
        public static class NoticeListBean implements Serializable {

            /**
             * A primitive int, so a missing noticeId reads as 0 rather than null.
             */
            private int noticeId;
            private String title;
            private String message;
            private String titleImageUrl;
            /**
             * Kept as the text received. Nothing here parses it as a date.
             */
            private String createTime;
            /**
             * Kept as a String, so the unread check has to compare text, for example
             * "2".equals(status), not a number.
             */
            private String status;

            public int getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(int noticeId) {
                this.noticeId = noticeId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTitleImageUrl() {
                return titleImageUrl;
            }

            public void setTitleImageUrl(String titleImageUrl) {
                this.titleImageUrl = titleImageUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
