/*
 * A response bean with a single string code, Serializable, with a plain getter and setter.
 */
package com.cyvonor.qigyou.ec.entity.address;

import java.io.Serializable;

public class AddAddressEntity implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
