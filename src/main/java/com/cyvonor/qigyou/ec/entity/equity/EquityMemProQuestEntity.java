/*
 * Serializable holder of a string code and a DataBean with one activityUrl string and four
 * independent boolean flags: sign, dynamic, comment and lookNews.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;

public class EquityMemProQuestEntity implements Serializable {

    /**
     * Null until setData runs; callers must check it before reading any flag.
     */
    private EquityMemProQuestEntity.DataBean data;
    private String code;

    public EquityMemProQuestEntity.DataBean getData() {
        return data;
    }

    public void setData(EquityMemProQuestEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        private String activityUrl;
        /**
         * All four flags are primitive booleans, so a flag that was never set reads as false, the
         * same as an explicit false; there is no third state for unknown.
         */
        private boolean sign;
        private boolean dynamic;
        private boolean comment;
        private boolean lookNews;

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public boolean isDynamic() {
            return dynamic;
        }

        public void setDynamic(boolean dynamic) {
            this.dynamic = dynamic;
        }

        public boolean isComment() {
            return comment;
        }

        public void setComment(boolean comment) {
            this.comment = comment;
        }

        public boolean isLookNews() {
            return lookNews;
        }

        public void setLookNews(boolean lookNews) {
            this.lookNews = lookNews;
        }
    }
}
