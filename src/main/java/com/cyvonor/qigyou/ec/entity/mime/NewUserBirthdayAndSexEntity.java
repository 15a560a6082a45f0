/*
 * Models a response whose body carries a single boolean flag, read through isFlag.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;

public class NewUserBirthdayAndSexEntity implements Serializable {

    private NewUserBirthdayAndSexEntity.BodyBean body;

    public NewUserBirthdayAndSexEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(NewUserBirthdayAndSexEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * A primitive boolean, so a missing flag reads as false. A missing body makes getBody
         * return null instead.
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
