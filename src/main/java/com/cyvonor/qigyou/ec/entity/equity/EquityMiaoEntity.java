/*
 * Serializable holder of three strings, code, data and message, where data is a flat string rather
 * than a nested bean; all three start as null.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;

public class EquityMiaoEntity implements Serializable {

    private String code;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
