/*
 * Serializable holder for a response whose header carries a status code and whose body carries one
 * string named jsonStr. It has plain accessors and no checks.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;

public class GroupPayInfoEntity implements Serializable {

    private GroupPayInfoEntity.HeaderBean header;
    private GroupPayInfoEntity.BodyBean body;

    public GroupPayInfoEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupPayInfoEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupPayInfoEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupPayInfoEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Primitive, so it reads 0 when missing.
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
         * Kept as one raw string that nothing here parses. Readers must decode it themselves and
         * handle null when the body lacks it.
         */
        private String jsonStr;

        public String getJsonStr() {
            return jsonStr;
        }

        public void setJsonStr(String jsonStr) {
            this.jsonStr = jsonStr;
        }
    }
}
