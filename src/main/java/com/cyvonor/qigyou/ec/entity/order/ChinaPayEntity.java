/*
 * Holds a header with an int code and a message, and a body with a single String jsonStr, each
 * reached through a plain getter and setter. Header and body both start null, so a reader checks
 * each before use. All classes here are Serializable.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class ChinaPayEntity implements Serializable {

    private ChinaPayEntity.HeaderBean header;
    private ChinaPayEntity.BodyBean body;

    public ChinaPayEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(ChinaPayEntity.HeaderBean header) {
        this.header = header;
    }

    public ChinaPayEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(ChinaPayEntity.BodyBean body) {
        this.body = body;
    }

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

    /**
     * jsonStr is held as raw text; nothing here parses it or checks its form.
     */
    public static class BodyBean implements Serializable {

        private String jsonStr;

        public String getJsonStr() {
            return jsonStr;
        }

        public void setJsonStr(String jsonStr) {
            this.jsonStr = jsonStr;
        }
    }
}
