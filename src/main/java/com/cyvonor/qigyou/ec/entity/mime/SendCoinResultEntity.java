/*
 * Holds three String values, a code, a message and a data payload, as a flat Serializable bean;
 * getters return fields as stored and setters overwrite them without any checks.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;

public class SendCoinResultEntity implements Serializable {

    private String code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
