/*
 * Holds a user profile response: a code string, a message string, and a data section with account
 * links, identity fields, a session token, profile texts and a few numeric and boolean settings.
 * All values pass through plain getters and setters with no validation or derived state, and the
 * data section is null until set. Both classes are Serializable, so every field is part of the
 * serialized form.
 */
package com.cyvonor.qigyou.ec.entity.login;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * code is a String, unlike the int codes in the header-based entities, so checks against it
     * use equals.
     */
    private String code;
    private UserInfoEntity.DataBean data;
    /**
     * message sits beside code at the top level, not inside data, so it can be read even when data
     * is null.
     */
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

        private String headUrl;
        private String qqAccount;
        private String wechatAccount;
        private String phoneNum;
        private String uuid;
        private String account;
        private String nickName;
        private String password;
        private String idCardNum;
        /**
         * sex and isPublicCard are ints that read 0 when unset, and the class defines no named
         * constants for their values.
         */
        private int sex;
        private String token;
        /**
         * Named like a boolean but typed int. getIsPublicCard returns the raw number, so callers
         * compare it with a value rather than test it as true or false.
         */
        private int isPublicCard;
        /**
         * integral is an int here, as in the store detail goods info, but a String in the record
         * and push-goods entities. Moving a value across needs String.valueOf or Integer.parseInt.
         */
        private int integral;
        /**
         * The boolean flags default to false when never set, and their getters use the is prefix.
         */
        private boolean showHidePackages;
        private String frameUrl;
        /**
         * birthday is kept as a String with no format check.
         */
        private String birthday;
        private boolean newRelease;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getQqAccount() {
            return qqAccount;
        }

        public void setQqAccount(String qqAccount) {
            this.qqAccount = qqAccount;
        }

        public String getWechatAccount() {
            return wechatAccount;
        }

        public void setWechatAccount(String wechatAccount) {
            this.wechatAccount = wechatAccount;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIsPublicCard() {
            return isPublicCard;
        }

        public void setIsPublicCard(int isPublicCard) {
            this.isPublicCard = isPublicCard;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public boolean isShowHidePackages() {
            return showHidePackages;
        }

        public void setShowHidePackages(boolean showHidePackages) {
            this.showHidePackages = showHidePackages;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public boolean isNewRelease() {
            return newRelease;
        }

        public void setNewRelease(boolean newRelease) {
            this.newRelease = newRelease;
        }
    }
}
