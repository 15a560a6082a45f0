/*
 * A response bean with only a header holding an integer code; the bean and its nested header are
 * both Serializable.
 */
package com.cyvonor.qigyou.ec.entity.ad;

import java.io.Serializable;

public class ReceiveRewardEntity implements Serializable {

    private ReceiveRewardEntity.HeaderBean header;

    public ReceiveRewardEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(ReceiveRewardEntity.HeaderBean header) {
        this.header = header;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Defaults to 0 when never set.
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
