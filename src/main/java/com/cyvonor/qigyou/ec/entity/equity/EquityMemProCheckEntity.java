/*
 * Serializable holder of a single string code with no other state.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;

public class EquityMemProCheckEntity implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
