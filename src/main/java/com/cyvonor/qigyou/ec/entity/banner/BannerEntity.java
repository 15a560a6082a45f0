/*
 * Holds a response made of an int header code and a list of body entries, each describing one
 * banner item through string fields for its picture, name and jump details. Every getter hands
 * back the stored reference and every setter keeps what it is given without checks, so a list
 * passed in stays shared with the caller and later changes to it show up here.
 */
package com.cyvonor.qigyou.ec.entity.banner;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or renaming fields stops older serialized copies from being read back.
 */
public class BannerEntity implements Serializable {

    private List<BannerEntity.BodyBean> body;
    private BannerEntity.HeaderBean header;

    public List<BannerEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BannerEntity.BodyBean> body) {
        this.body = body;
    }

    public BannerEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(BannerEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String jumpType;
        private String typeId;
        private String jumpUrl;
        private String picture;
        private String advertisingName;

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public void setAdvertisingName(String advertisingName) {
            this.advertisingName = advertisingName;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a header whose code was never set reads 0 rather than null.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
