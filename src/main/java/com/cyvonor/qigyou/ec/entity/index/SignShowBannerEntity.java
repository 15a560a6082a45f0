/*
 * Pairs a string code with a DataBean that holds a continuous value as text and a signed flag.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;

public class SignShowBannerEntity implements Serializable {

    private String code;
    private SignShowBannerEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SignShowBannerEntity.DataBean getData() {
        return data;
    }

    public void setData(SignShowBannerEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Held as a string, so any number here must be parsed before it is compared or
         * incremented.
         */
        private String continuous;
        /**
         * Defaults to false, so an object whose setter never ran reads as not signed.
         */
        private boolean signed;

        public String getContinuous() {
            return continuous;
        }

        public void setContinuous(String continuous) {
            this.continuous = continuous;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }
    }
}
