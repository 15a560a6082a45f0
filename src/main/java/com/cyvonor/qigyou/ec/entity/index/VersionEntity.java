/*
 * Wraps a header with an int code and a body of version and upgrade details, every body field a
 * string. The body keeps both a version number and a version code without relating them, and
 * stores the download and official URLs as unvalidated text.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;

public class VersionEntity implements Serializable {

    private VersionEntity.HeaderBean header;
    private VersionEntity.BodyBean body;

    public VersionEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(VersionEntity.HeaderBean header) {
        this.header = header;
    }

    public VersionEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(VersionEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String versionNo;
        private String downloadUrl;
        /**
         * A numeric-looking value kept as text; comparing two codes as strings is lexicographic,
         * so "10" sorts before "9", and Integer.parseInt is needed for a numeric comparison.
         */
        private String versionCode;
        private String upgradeMsg;
        /**
         * Upgrade type and method are free strings; this class maps them to no fixed set of
         * values.
         */
        private String upgradeType;
        private String upgradeMethod;
        private String officialUrl;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpgradeMsg() {
            return upgradeMsg;
        }

        public void setUpgradeMsg(String upgradeMsg) {
            this.upgradeMsg = upgradeMsg;
        }

        public String getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(String upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getUpgradeMethod() {
            return upgradeMethod;
        }

        public void setUpgradeMethod(String upgradeMethod) {
            this.upgradeMethod = upgradeMethod;
        }

        public String getOfficialUrl() {
            return officialUrl;
        }

        public void setOfficialUrl(String officialUrl) {
            this.officialUrl = officialUrl;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads as 0 when never set, so a zero code and a missing one look the same.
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
