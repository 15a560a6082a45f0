/*
 * Holds a header with only an int code and no message, and a body with a single boolean flag. Both
 * parts start null, and the flag reads false until set.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class ChinaUmsEntity implements Serializable {

    private ChinaUmsEntity.HeaderBean header;
    private ChinaUmsEntity.BodyBean body;

    public ChinaUmsEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(ChinaUmsEntity.HeaderBean header) {
        this.header = header;
    }

    public ChinaUmsEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(ChinaUmsEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean implements Serializable {

        private boolean isChianums;

        /**
         * Under JavaBeans naming the leading "is" is stripped once, so introspection sees this as
         * a boolean property named isChianums.
         */
        public boolean isIsChianums() {
            return isChianums;
        }

        public void setIsChianums(boolean isChianums) {
            this.isChianums = isChianums;
        }
    }
}
