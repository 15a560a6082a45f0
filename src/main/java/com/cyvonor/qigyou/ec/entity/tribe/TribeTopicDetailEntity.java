/*
 * Holds one topic's name, image and description strings under a header that carries only an int
 * code.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.io.Serializable;

public class TribeTopicDetailEntity implements Serializable {

    private TribeTopicDetailEntity.HeaderBean header;
    /**
     * A single object, where TribeTopInfoEntity keeps a list of topic entries; null until setBody
     * runs.
     */
    private TribeTopicDetailEntity.BodyBean body;

    public TribeTopicDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(TribeTopicDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public TribeTopicDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(TribeTopicDetailEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * Has no message field, unlike the other headers in this package, so only the int code is
     * kept; it reads 0 when never set.
     */
    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Same three topic strings as TribeTopInfoEntity.BodyBean but without id, count or select, and
     * a separate class, so values move between them field by field.
     */
    public static class BodyBean implements Serializable {

        private String topicName;
        private String topicImg;
        private String topicDesc;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }

        public String getTopicDesc() {
            return topicDesc;
        }

        public void setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
        }
    }
}
