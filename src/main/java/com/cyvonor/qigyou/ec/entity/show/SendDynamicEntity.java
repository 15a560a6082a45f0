/*
 * Holds a code string, a message string and a DataBean with three string values: statusId,
 * statusReleaseId and statusShareUrl. Unlike most neighbouring types it also carries a message, so
 * text can be read alongside the code; data stays null until setData is called.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;

public class SendDynamicEntity implements Serializable {

    private String code;
    private SendDynamicEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SendDynamicEntity.DataBean getData() {
        return data;
    }

    public void setData(SendDynamicEntity.DataBean data) {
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
         * The two ids and the URL are all Strings, so ids compare with equals, and none is checked
         * for format when set.
         */
        private String statusId;
        private String statusReleaseId;
        private String statusShareUrl;

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getStatusReleaseId() {
            return statusReleaseId;
        }

        public void setStatusReleaseId(String statusReleaseId) {
            this.statusReleaseId = statusReleaseId;
        }

        public String getStatusShareUrl() {
            return statusShareUrl;
        }

        public void setStatusShareUrl(String statusShareUrl) {
            this.statusShareUrl = statusShareUrl;
        }
    }
}
