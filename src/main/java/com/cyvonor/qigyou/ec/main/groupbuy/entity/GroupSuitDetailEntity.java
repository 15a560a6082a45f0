/*
 * Serializable holder for one package detail response. The body reuses GroupSuitEntity, the same
 * record type that GroupSuitListEntity returns in its list, together with a time string and two
 * flags. The header holds a code and a message.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;

public class GroupSuitDetailEntity implements Serializable {

    private GroupSuitDetailEntity.BodyBean body;
    private GroupSuitDetailEntity.HeaderBean header;

    public GroupSuitDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupSuitDetailEntity.BodyBean body) {
        this.body = body;
    }

    public GroupSuitDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupSuitDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null until set. It has the same type as the list entries, so code that reads those
         * entries can read this record too.
         */
        private GroupSuitEntity packageDetail;
        /**
         * Kept as text; comparing it with the package's offTime needs both parsed the same way.
         */
        private String sysTime;
        /**
         * Both flags read false when unset, so a missing value looks the same as an explicit
         * false.
         */
        private boolean isOnline;
        private boolean isOverLimit;

        public GroupSuitEntity getPackageDetail() {
            return packageDetail;
        }

        public void setPackageDetail(GroupSuitEntity packageDetail) {
            this.packageDetail = packageDetail;
        }

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        /**
         * Getter names are "is" plus the capitalised field name, which gives isIsOnline and
         * isIsOverLimit.
         */
        public boolean isIsOnline() {
            return isOnline;
        }

        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public boolean isIsOverLimit() {
            return isOverLimit;
        }

        public void setIsOverLimit(boolean isOverLimit) {
            this.isOverLimit = isOverLimit;
        }
    }

    public static class HeaderBean implements Serializable {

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
}
