/*
 * Serializable response base with two pairs of string fields: code and message, protected so
 * subclasses can read them directly, and status and msg, private and reached only through
 * accessors. Each getter returns the last value set, null by default.
 */
package com.cyvonor.qigyou.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    protected String code;
    protected String message;
    private String status;
    private String msg;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
