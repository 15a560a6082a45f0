/*
 * Holds a code string and a DataBean that carries a list of SignRemindInfo items, each with an int
 * time, plus its own rClose flag and its own int time. The DataBean time and each item's time are
 * separate fields, so setting one never changes the others.
 */
package com.cyvonor.qigyou.ec.entity.sign;

import java.io.Serializable;
import java.util.List;

public class SignRemindEntity implements Serializable {

    private String code;
    private SignRemindEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SignRemindEntity.DataBean getData() {
        return data;
    }

    public void setData(SignRemindEntity.DataBean data) {
        this.data = data;
    }

    public static class SignRemindInfo implements Serializable {

        private int time;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    public static class DataBean implements Serializable {

        private List<SignRemindEntity.SignRemindInfo> signRemindInfos;
        /**
         * Read by isrClose() and written by setRClose; both reach the same field, which defaults
         * to false.
         */
        private boolean rClose;
        private int time;

        public List<SignRemindEntity.SignRemindInfo> getSignRemindInfos() {
            return signRemindInfos;
        }

        public void setSignRemindInfos(List<SignRemindEntity.SignRemindInfo> signRemindInfos) {
            this.signRemindInfos = signRemindInfos;
        }

        public boolean isrClose() {
            return rClose;
        }

        public void setRClose(boolean rClose) {
            this.rClose = rClose;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
