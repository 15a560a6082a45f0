/*
 * Carries a code string and a data section whose only content is a list of keyword strings, read
 * through getData() then getKeywordList(); neither has a default, so check each for null.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralSearchEntity implements Serializable {

    private String code;
    private IntegralSearchEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public IntegralSearchEntity.DataBean getData() {
        return data;
    }

    public void setData(IntegralSearchEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored by reference with no copy, so an empty list and a null list are distinct states.
         */
        private List<String> keywordList;

        public List<String> getKeywordList() {
            return keywordList;
        }

        public void setKeywordList(List<String> keywordList) {
            this.keywordList = keywordList;
        }
    }
}
