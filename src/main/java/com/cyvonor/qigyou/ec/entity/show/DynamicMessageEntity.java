/*
 * Holds a String code, a message and a list of notice entries, each with an int type and String
 * ids, image, title and count. Entries are plain mutable beans; nothing here groups, sorts or
 * deduplicates them.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;
import java.util.List;

public class DynamicMessageEntity implements Serializable {

    private String code;
    /**
     * Null until set; the setter keeps the passed list itself, so changes to it show through
     * getData.
     */
    private List<DynamicMessageEntity.DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DynamicMessageEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<DynamicMessageEntity.DataBean> data) {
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
         * noticeType is an int and reads 0 when never set, so an unset type cannot be told apart
         * from an explicit 0.
         */
        private int noticeType;
        private String statusId;
        private String noticeId;
        private String noticeImg;
        private String noticeTitle;
        /**
         * noticeNum is a String that must be parsed to add or compare counts; an empty or
         * non-numeric value passes through unchanged.
         */
        private String noticeNum;

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeImg() {
            return noticeImg;
        }

        public void setNoticeImg(String noticeImg) {
            this.noticeImg = noticeImg;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(String noticeNum) {
            this.noticeNum = noticeNum;
        }
    }
}
