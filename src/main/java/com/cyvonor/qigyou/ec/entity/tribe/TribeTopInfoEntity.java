/*
 * Holds a list of topic entries and a header with a code and message. Each entry carries id, name,
 * image and description strings, a recent user string, an int count and a select flag, all plain
 * fields with no checks.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.io.Serializable;
import java.util.List;

public class TribeTopInfoEntity implements Serializable {

    /**
     * Null until set and kept by reference; an empty list and a null one both mean no topics.
     */
    private List<TribeTopInfoEntity.BodyBean> body;
    private TribeTopInfoEntity.HeaderBean header;

    public List<TribeTopInfoEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<TribeTopInfoEntity.BodyBean> body) {
        this.body = body;
    }

    public TribeTopInfoEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(TribeTopInfoEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String id;
        private String topicDesc;
        private String topicImg;
        private String topicName;
        /**
         * An int, 0 when never set, unlike the String counts in the post classes of this package.
         */
        private int count;
        private String recentUser;
        /**
         * Starts false; setSelect touches one entry only, so keeping just one topic selected means
         * clearing the previous entry first.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopicDesc() {
            return topicDesc;
        }

        public void setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRecentUser() {
            return recentUser;
        }

        public void setRecentUser(String recentUser) {
            this.recentUser = recentUser;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Separate from the same-shaped headers in the other tribe classes; code defaults to 0 and
     * message to null.
     */
    public static class HeaderBean implements Serializable {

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
