/*
 * Serializable holder for a package-list response. The header carries a status code, and the body
 * wraps a list of GroupSuitEntity records, the same type the detail response carries.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupSuitListEntity implements Serializable {

    private GroupSuitListEntity.HeaderBean header;
    private GroupSuitListEntity.BodyBean body;

    public GroupSuitListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupSuitListEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupSuitListEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupSuitListEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads 0 when unset.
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
         * Null when the body carried no list, which is a different state from an empty list;
         * entries are stored as given.
         */
        private List<GroupSuitEntity> packageList;

        public List<GroupSuitEntity> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<GroupSuitEntity> packageList) {
            this.packageList = packageList;
        }
    }
}
