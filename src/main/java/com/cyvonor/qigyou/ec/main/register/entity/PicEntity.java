package com.cyvonor.qigyou.ec.main.register.entity;

import java.io.Serializable;

public class PicEntity implements Serializable {

    private PicEntity.HeaderBean header;
    private PicEntity.BodyBean body;

    public PicEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PicEntity.HeaderBean header) {
        this.header = header;
    }

    public PicEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(PicEntity.BodyBean body) {
        this.body = body;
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

    public static class BodyBean implements Serializable {

        private String graphicsUuid;

        public String getGraphicsUuid() {
            return graphicsUuid;
        }

        public void setGraphicsUuid(String graphicsUuid) {
            this.graphicsUuid = graphicsUuid;
        }
    }
}
