package com.cyvonor.qigyou.ec.entity.launcher;

import java.io.Serializable;
import java.util.List;

public class LauncherPicEntity implements Serializable {

    private String code;
    private List<LauncherPicEntity.DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<LauncherPicEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<LauncherPicEntity.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
