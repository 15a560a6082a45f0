/*
 * Holds a String code and a list of type entries, each with an id, a name and a selected flag.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;
import java.util.List;

public class DynamicTypeEntity implements Serializable {

    private String code;
    /**
     * Null until set; setData stores the passed list itself rather than a copy.
     */
    private List<DynamicTypeEntity.DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DynamicTypeEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<DynamicTypeEntity.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * selected is mutable and reads false until set. Nothing here keeps only one entry
         * selected, so the other entries must be cleared separately when only one choice is
         * wanted.
         */
        private boolean selected;
        private String statusTypeId;
        private String statusTypeName;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getStatusTypeId() {
            return statusTypeId;
        }

        public void setStatusTypeId(String statusTypeId) {
            this.statusTypeId = statusTypeId;
        }

        public String getStatusTypeName() {
            return statusTypeName;
        }

        public void setStatusTypeName(String statusTypeName) {
            this.statusTypeName = statusTypeName;
        }
    }
}
