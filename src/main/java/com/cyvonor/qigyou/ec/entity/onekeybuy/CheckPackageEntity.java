/*
 * Pairs a header carrying an int status code and message with a body stating whether a package is
 * sale-limited and how many may be bought. Both parts are nested Serializable beans that start out
 * null on the outer object.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;

public class CheckPackageEntity implements Serializable {

    private CheckPackageEntity.HeaderBean header;
    private CheckPackageEntity.BodyBean body;

    public CheckPackageEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(CheckPackageEntity.HeaderBean header) {
        this.header = header;
    }

    public CheckPackageEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(CheckPackageEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit
         * code of 0.
         */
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

    public static class BodyBean implements Serializable {

        private boolean isLimitSale;
        private int canBuyNum;

        /**
         * The accessor is named isIsLimitSale, so JavaBeans introspection reports a property named
         * isLimitSale, matching the field.
         */
        public boolean isIsLimitSale() {
            return isLimitSale;
        }

        public void setIsLimitSale(boolean isLimitSale) {
            this.isLimitSale = isLimitSale;
        }

        public int getCanBuyNum() {
            return canBuyNum;
        }

        public void setCanBuyNum(int canBuyNum) {
            this.canBuyNum = canBuyNum;
        }
    }
}
