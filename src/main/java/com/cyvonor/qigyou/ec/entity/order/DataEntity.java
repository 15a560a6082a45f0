/*
 * Holds a code and a message, both as Strings. Unlike the header classes in this package, the code
 * here is text and starts as null, not 0.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class DataEntity implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
