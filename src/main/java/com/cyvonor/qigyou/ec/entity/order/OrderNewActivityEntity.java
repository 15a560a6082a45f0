/*
 * Holds a list of activity items followed by a header with an int code and a message; each item is
 * four Strings. Fields are plain and mutable, with no validation and no defaults beyond Java's
 * null and 0.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderNewActivityEntity implements Serializable {

    /**
     * Null until setBody runs; the setter stores the given list itself, not a copy.
     */
    private List<OrderNewActivityEntity.BodyBean> body;
    private OrderNewActivityEntity.HeaderBean header;

    public List<OrderNewActivityEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<OrderNewActivityEntity.BodyBean> body) {
        this.body = body;
    }

    public OrderNewActivityEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(OrderNewActivityEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * position is a String, so any ordering by it is textual unless it is parsed: "10" sorts
         * before "9".
         */
        private String position;
        private String appPrizeUrl;
        private String name;
        private String imgUrl;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAppPrizeUrl() {
            return appPrizeUrl;
        }

        public void setAppPrizeUrl(String appPrizeUrl) {
            this.appPrizeUrl = appPrizeUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads 0 when the header was never given a code, the same as an explicit 0.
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
}
