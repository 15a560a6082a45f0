package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;

public class FyMatchJoinInfoEntity implements Serializable {

    private FyMatchJoinInfoEntity.DataBean data;
    private String code;

    public FyMatchJoinInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchJoinInfoEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {
    }
}
