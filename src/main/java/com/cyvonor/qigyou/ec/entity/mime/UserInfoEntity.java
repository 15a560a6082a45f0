/*
 * Holds a code and message beside a nested DataBean of user details, all as Strings; every
 * accessor reads or replaces one field with no validation, and a newly built instance has every
 * field null.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private String code;
    /**
     * Null until setData is called, so callers must check it before reading the nested birthday,
     * account or nickName.
     */
    private UserInfoEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(UserInfoEntity.DataBean data) {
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
         * Kept as a plain String; nothing here parses or checks its format.
         */
        private String birthday;
        private String account;
        private String nickName;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
