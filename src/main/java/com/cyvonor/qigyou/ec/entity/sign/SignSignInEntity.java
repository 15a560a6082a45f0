/*
 * Carries only a code string and a message string, with no data object, so the outcome has to be
 * read from those two fields alone.
 */
package com.cyvonor.qigyou.ec.entity.sign;

import java.io.Serializable;

public class SignSignInEntity implements Serializable {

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
