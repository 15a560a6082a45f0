/*
 * A response bean with a header holding an integer code and a body holding two string ids, id and
 * thirdpartyId, each with a plain getter and setter. The outer class and both nested beans
 * implement Serializable, so the whole object can go through Java serialization.
 */
package com.cyvonor.qigyou.ec.entity.ad;

import java.io.Serializable;

public class AdInfoEntity implements Serializable {

    private AdInfoEntity.HeaderBean header;
    private AdInfoEntity.BodyBean body;

    public AdInfoEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(AdInfoEntity.HeaderBean header) {
        this.header = header;
    }

    public AdInfoEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(AdInfoEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Defaults to 0 when never set.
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

        private String id;
        private String thirdpartyId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThirdpartyId() {
            return thirdpartyId;
        }

        public void setThirdpartyId(String thirdpartyId) {
            this.thirdpartyId = thirdpartyId;
        }
    }
}
