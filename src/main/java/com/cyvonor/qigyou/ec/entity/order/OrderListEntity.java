/*
 * Holds one result as three mutable fields, a String code, an OrderList payload and a String
 * message, each read and replaced through its own getter and setter with no checks.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class OrderListEntity implements Serializable {

    private String code;
    private OrderList data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderList getData() {
        return data;
    }

    public void setData(OrderList data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
