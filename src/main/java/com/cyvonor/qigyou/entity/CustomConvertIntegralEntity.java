/*
 * Serializable response shape holding a string code, a message and a nested DataBean with one
 * integral count. getData returns null until setData is called, so callers must check it before
 * reading getIntegral.
 */
package com.cyvonor.qigyou.entity;

import java.io.Serializable;

public class CustomConvertIntegralEntity implements Serializable {

    private String code;
    private CustomConvertIntegralEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CustomConvertIntegralEntity.DataBean getData() {
        return data;
    }

    public void setData(CustomConvertIntegralEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        private int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
