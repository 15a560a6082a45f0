/*
 * Serializable holder for a response with a numeric status code in the header and a single rule
 * string in the body. It has plain accessors only.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;

public class GroupRuleEntity implements Serializable {

    private GroupRuleEntity.HeaderBean header;
    private GroupRuleEntity.BodyBean body;

    public GroupRuleEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupRuleEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupRuleEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupRuleEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads 0 when unset, since it is a primitive int.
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
         * Stored as received text and null until set; this class neither formats nor splits it.
         */
        private String rule;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
