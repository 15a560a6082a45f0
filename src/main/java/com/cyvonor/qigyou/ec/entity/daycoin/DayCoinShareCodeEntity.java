/*
 * Plain serializable holder pairing a string code and a message with a nested bean whose only
 * value is a url string; every field starts as null until its setter runs.
 */
package com.cyvonor.qigyou.ec.entity.daycoin;

import java.io.Serializable;

public class DayCoinShareCodeEntity implements Serializable {

    private String code;
    private DayCoinShareCodeEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DayCoinShareCodeEntity.DataBean getData() {
        return data;
    }

    public void setData(DayCoinShareCodeEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static and Serializable, so it can be created without an outer instance and written
     * along with its parent by Java serialization.
     */
    public static class DataBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
