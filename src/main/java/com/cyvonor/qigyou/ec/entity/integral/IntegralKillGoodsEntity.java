package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;

public class IntegralKillGoodsEntity implements Serializable {

    private String code;
    private IntegralKillGoodsEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralKillGoodsEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralKillGoodsEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
