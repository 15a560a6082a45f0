/*
 * Holds only a header with an int code and a message string, and no body. The header is null until
 * set, and the code reads 0 if the header exists but its code was never set.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class BaseOrderEntity implements Serializable {

    private BaseOrderEntity.HeaderBean header;

    public BaseOrderEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(BaseOrderEntity.HeaderBean header) {
        this.header = header;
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
}
