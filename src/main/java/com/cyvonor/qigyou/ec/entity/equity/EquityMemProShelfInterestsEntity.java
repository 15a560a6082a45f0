/*
 * Holds a list of Data entries in a BaseEntity subclass. Each entry carries five strings:
 * moduelName, moduelImg, moduelType, remark and skipUrl. Nothing is validated or converted, and
 * every field is null until its setter runs.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class EquityMemProShelfInterestsEntity extends BaseEntity {

    /**
     * Stored by reference and null until set, so check it before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data {
        /**
         * The field and accessor names keep the spelling moduel, matching the same fields in
         * EquityMemProSuitEntity.ProModuels.
         */
        private String moduelName;
        private String moduelImg;
        private String moduelType;
        private String remark;
        private String skipUrl;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getModuelName() {
            return moduelName;
        }

        public void setModuelName(String moduelName) {
            this.moduelName = moduelName;
        }

        public String getModuelImg() {
            return moduelImg;
        }

        public void setModuelImg(String moduelImg) {
            this.moduelImg = moduelImg;
        }

        public String getModuelType() {
            return moduelType;
        }

        public void setModuelType(String moduelType) {
            this.moduelType = moduelType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }
}
