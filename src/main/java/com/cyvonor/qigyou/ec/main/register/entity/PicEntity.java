/*
 * Serializable model of an image challenge response. The header holds an int code. The body holds
 * the challenge image address, the words to tap in order, and a graphicsUuid string. All fields
 * are plain fields with getters and setters and no validation.
 */
package com.cyvonor.qigyou.ec.main.register.entity;

import java.io.Serializable;
import java.util.List;

public class PicEntity implements Serializable {

    private PicEntity.HeaderBean header;
    private PicEntity.BodyBean body;

    public PicEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PicEntity.HeaderBean header) {
        this.header = header;
    }

    public PicEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(PicEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a missing code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * The three body fields are independent; nothing here checks that wordList matches the image
     * or that graphicsUuid is present.
     */
    public static class BodyBean implements Serializable {

        /**
         * Stored as a String exactly as set; no format check is made here.
         */
        private String graphicsUuid;
        /** 验证图地址 */
        private String imageUrl;
        /** 需依次点击的文字 */
        private List<String> wordList;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getWordList() {
            return wordList;
        }

        public void setWordList(List<String> wordList) {
            this.wordList = wordList;
        }

        public String getGraphicsUuid() {
            return graphicsUuid;
        }

        public void setGraphicsUuid(String graphicsUuid) {
            this.graphicsUuid = graphicsUuid;
        }
    }
}
