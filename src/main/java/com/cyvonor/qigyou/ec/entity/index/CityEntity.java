/*
 * Serializable holder of a string code and a list of City entries; the list is stored and returned
 * by reference and stays null until set.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {

    private String code;
    private List<City> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<City> getData() {
        return data;
    }

    public void setData(List<City> data) {
        this.data = data;
    }
}
