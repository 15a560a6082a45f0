/*
 * Holds a header with an int code and a message, and a body with three String fields, jsonStr,
 * alipayUrl and alipayVersion, each passed through its getter and setter unchanged. Header and
 * body both start null, and the whole graph is Serializable.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class AliPayNewEntity implements Serializable {

    private AliPayNewEntity.HeaderBean header;
    private AliPayNewEntity.BodyBean body;

    public AliPayNewEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(AliPayNewEntity.HeaderBean header) {
        this.header = header;
    }

    public AliPayNewEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(AliPayNewEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * The int code reads 0 when it was never set.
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

    /**
     * All three fields are Strings with no parsing or validation, so a caller reading
     * alipayVersion gets back exactly the text that was set, or null if nothing was.
     */
    public static class BodyBean implements Serializable {

        private String jsonStr;
        private String alipayUrl;
        private String alipayVersion;

        public String getJsonStr() {
            return jsonStr;
        }

        public void setJsonStr(String jsonStr) {
            this.jsonStr = jsonStr;
        }

        public String getAlipayUrl() {
            return alipayUrl;
        }

        public void setAlipayUrl(String alipayUrl) {
            this.alipayUrl = alipayUrl;
        }

        public String getAlipayVersion() {
            return alipayVersion;
        }

        public void setAlipayVersion(String alipayVersion) {
            this.alipayVersion = alipayVersion;
        }
    }
}
