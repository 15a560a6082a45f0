/*
 * Holds a header/body pair. The header carries an int code and a message, and the body carries a
 * single link address string. Every class here is a plain mutable bean with no checks, so any
 * field may be null until its setter runs.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;

public class HomeLinkAddressEntity implements Serializable {

    private HomeLinkAddressEntity.HeaderBean header;
    private HomeLinkAddressEntity.BodyBean body;

    public HomeLinkAddressEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HomeLinkAddressEntity.HeaderBean header) {
        this.header = header;
    }

    public HomeLinkAddressEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(HomeLinkAddressEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * An unset code reads as 0, so callers cannot tell a zero code from a missing one.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class BodyBean implements Serializable {

        /**
         * Kept as an unparsed string; nothing here checks its format.
         */
        private String linkAddress;

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }
    }
}
