/*
 * Serializable holder for one response: a header with a numeric status code and a body with a list
 * of price-period strings. It has getters and setters only, with no checks or defaults, so header,
 * body and the list stay null until set.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupCheckMoneyEntity implements Serializable {

    private GroupCheckMoneyEntity.HeaderBean header;
    private GroupCheckMoneyEntity.BodyBean body;

    public GroupCheckMoneyEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupCheckMoneyEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupCheckMoneyEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupCheckMoneyEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Primitive int, so an unset code reads as 0, not null.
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
         * Stored as given, neither copied nor parsed, and each entry stays a string.
         */
        private List<String> pricePeriod;

        public List<String> getPricePeriod() {
            return pricePeriod;
        }

        public void setPricePeriod(List<String> pricePeriod) {
            this.pricePeriod = pricePeriod;
        }
    }
}
