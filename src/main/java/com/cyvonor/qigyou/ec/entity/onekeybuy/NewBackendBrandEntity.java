/*
 * Holds a brand list response: a body that is itself a list of BodyBean entries, each with a store
 * count, logo and id as Strings, beside an int-coded header. Accessors only read or replace fields
 * and perform no checks.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class NewBackendBrandEntity implements Serializable {

    /**
     * The body is a list here rather than a single object, so callers must handle both a null list
     * and an empty one.
     */
    private List<NewBackendBrandEntity.BodyBean> body;
    private NewBackendBrandEntity.HeaderBean header;

    public List<NewBackendBrandEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<NewBackendBrandEntity.BodyBean> body) {
        this.body = body;
    }

    public NewBackendBrandEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(NewBackendBrandEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * Store count kept as a String; parse it before any arithmetic.
         */
        private String storeNum;
        private String brandsLogo;
        private String brandsId;

        public String getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(String storeNum) {
            this.storeNum = storeNum;
        }

        public String getBrandsLogo() {
            return brandsLogo;
        }

        public void setBrandsLogo(String brandsLogo) {
            this.brandsLogo = brandsLogo;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }
    }

    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
