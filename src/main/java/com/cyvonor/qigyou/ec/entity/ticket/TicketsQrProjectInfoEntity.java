/*
 * Holds a code string, a message string and a DataBean with a count string and a project name. It
 * carries only one count and name pair, unlike the list-based record types beside it.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;

public class TicketsQrProjectInfoEntity implements Serializable {

    private String code;
    private String message;
    private TicketsQrProjectInfoEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TicketsQrProjectInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(TicketsQrProjectInfoEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * count is text, so it needs parsing before arithmetic, e.g. Integer.parseInt("2") gives
         * 2, and a null or empty value makes that call throw NumberFormatException.
         */
        private String count;
        private String projectName;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
