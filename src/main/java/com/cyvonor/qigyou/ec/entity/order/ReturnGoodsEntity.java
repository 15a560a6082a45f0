/*
 * Wraps a list of ReturnGoods as data on top of BaseEntity; the list stays null until set.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class ReturnGoodsEntity extends BaseEntity{

    private List<ReturnGoods> data;

    public List<ReturnGoods> getData() {
        return data;
    }

    public void setData(List<ReturnGoods> data) {
        this.data = data;
    }
}
