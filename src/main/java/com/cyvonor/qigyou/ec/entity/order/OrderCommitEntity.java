/*
 * Holds a String code, a String message and an Order as data. Order resolves from this same
 * package because nothing is imported, and serializing succeeds only if the Order held is
 * serializable.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class OrderCommitEntity implements Serializable {

    private String code;
    private Order data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
