/*
 * Serializable holder of a string code and a nested ProInfoBean with two strings, status and icon.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;

public class EquityMemProInfoEntity implements Serializable {

    private String code;
    /**
     * Null until setProInfo runs, so getProInfo().getStatus() needs a null check on the bean
     * first.
     */
    private EquityMemProInfoEntity.ProInfoBean proInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EquityMemProInfoEntity.ProInfoBean getProInfo() {
        return proInfo;
    }

    public void setProInfo(EquityMemProInfoEntity.ProInfoBean proInfo) {
        this.proInfo = proInfo;
    }

    public static class ProInfoBean implements Serializable {

        /**
         * Kept as raw text; no allowed values are enforced here.
         */
        private String status;
        private String icon;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
