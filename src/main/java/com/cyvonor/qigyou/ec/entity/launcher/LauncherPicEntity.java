/*
 * Holds a code string and a list of strings in data, stored and returned by reference without
 * copying or defaults.
 */
package com.cyvonor.qigyou.ec.entity.launcher;

import java.io.Serializable;
import java.util.List;

public class LauncherPicEntity implements Serializable {

    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
