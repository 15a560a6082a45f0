/*
 * Models a response with a header holding an int code and a message, and a body of three strings:
 * dynamicCode, staticCode and queryRefresh. Both levels are Serializable and either can be null
 * when absent.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;

public class MemQrCodeEntity implements Serializable {

    private MemQrCodeEntity.HeaderBean header;
    private MemQrCodeEntity.BodyBean body;

    public MemQrCodeEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(MemQrCodeEntity.HeaderBean header) {
        this.header = header;
    }

    public MemQrCodeEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(MemQrCodeEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * A missing code reads as 0. message is free text that nothing here interprets.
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
         * dynamicCode and staticCode are separate strings. Nothing here generates, refreshes or
         * compares them.
         */
        private String dynamicCode;
        private String staticCode;
        /**
         * A String rather than a boolean or number, so whatever reads it must parse it itself.
         */
        private String queryRefresh;

        public String getDynamicCode() {
            return dynamicCode;
        }

        public void setDynamicCode(String dynamicCode) {
            this.dynamicCode = dynamicCode;
        }

        public String getStaticCode() {
            return staticCode;
        }

        public void setStaticCode(String staticCode) {
            this.staticCode = staticCode;
        }

        public String getQueryRefresh() {
            return queryRefresh;
        }

        public void setQueryRefresh(String queryRefresh) {
            this.queryRefresh = queryRefresh;
        }
    }
}
