/*
 * Holds a code string and data as a single plain String rather than a nested bean, so any
 * structure inside that text is left for callers to handle.
 */
package com.cyvonor.qigyou.ec.entity.snapped;

import java.io.Serializable;

public class SnappedRuleEntity implements Serializable {

    private String code;
    private String data;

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
}
