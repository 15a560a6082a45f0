/*
 * Models a response with a header holding an int result code and a body holding memberQdNum, a
 * logOffStatus string and a nested memberLogOffs record. That record carries a canCancel boolean
 * plus createTime and endTime strings. All levels are Serializable and can be null when absent
 * from the data.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;

public class DelMemberRecordEntity implements Serializable {

    private DelMemberRecordEntity.HeaderBean header;
    private DelMemberRecordEntity.BodyBean body;

    public DelMemberRecordEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(DelMemberRecordEntity.HeaderBean header) {
        this.header = header;
    }

    public DelMemberRecordEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(DelMemberRecordEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a missing code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean implements Serializable {

        /**
         * Held as text, not as a number.
         */
        private String memberQdNum;
        /**
         * Null when the body has no memberLogOffs object. Nothing here ties it to logOffStatus, so
         * each has to be read and checked on its own.
         */
        private DelMemberRecordEntity.BodyBean.MemberLogOffsBean memberLogOffs;
        /**
         * A String, so status checks compare text with equals.
         */
        private String logOffStatus;

        public String getMemberQdNum() {
            return memberQdNum;
        }

        public void setMemberQdNum(String memberQdNum) {
            this.memberQdNum = memberQdNum;
        }

        public DelMemberRecordEntity.BodyBean.MemberLogOffsBean getMemberLogOffs() {
            return memberLogOffs;
        }

        public void setMemberLogOffs(DelMemberRecordEntity.BodyBean.MemberLogOffsBean memberLogOffs) {
            this.memberLogOffs = memberLogOffs;
        }

        public String getLogOffStatus() {
            return logOffStatus;
        }

        public void setLogOffStatus(String logOffStatus) {
            this.logOffStatus = logOffStatus;
        }

        public static class MemberLogOffsBean implements Serializable {

            /**
             * A primitive boolean, so a missing value reads as false. The getter follows the bean
             * form isCanCancel.
             */
            private boolean canCancel;
            /**
             * Both times are kept as received strings. Nothing here parses, orders or compares
             * createTime and endTime.
             */
            private String createTime;
            private String endTime;

            public boolean isCanCancel() {
                return canCancel;
            }

            public void setCanCancel(boolean canCancel) {
                this.canCancel = canCancel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
