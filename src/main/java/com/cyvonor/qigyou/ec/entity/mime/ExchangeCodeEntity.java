/*
 * Extends BaseEntity by adding a list of ExchangeCode records, which stays null until setData is
 * called.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class ExchangeCodeEntity extends BaseEntity {

    private List<ExchangeCode> data;

    public List<ExchangeCode> getData() {
        return data;
    }

    public void setData(List<ExchangeCode> data) {
        this.data = data;
    }
}
