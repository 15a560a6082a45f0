/*
 * Holds a response split into a header with an int code and a body with a colorModel string. Each
 * part is a separate nested Serializable holder reached through getHeader() or getBody(), and
 * either is null until set.
 */
package com.cyvonor.qigyou.ec.entity.launcher;

import java.io.Serializable;

public class AppColorModelEntity implements Serializable {

    private AppColorModelEntity.HeaderBean header;
    private AppColorModelEntity.BodyBean body;

    public AppColorModelEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(AppColorModelEntity.HeaderBean header) {
        this.header = header;
    }

    public AppColorModelEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(AppColorModelEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Unlike the String codes in the integral entities, this code is an int and reads 0 when
         * never set.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean implements Serializable {

        private String colorModel;

        public String getColorModel() {
            return colorModel;
        }

        public void setColorModel(String colorModel) {
            this.colorModel = colorModel;
        }
    }
}
