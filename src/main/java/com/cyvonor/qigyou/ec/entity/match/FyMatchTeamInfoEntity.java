/*
 * Models a team detail payload as a code plus a DataBean holding a team name and two string lists,
 * entryKeys and entryValues, with plain accessors and no checks.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchTeamInfoEntity implements Serializable {

    private String code;
    private FyMatchTeamInfoEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public FyMatchTeamInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchTeamInfoEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String teamName;
        /**
         * The two lists are set separately and nothing keeps their sizes equal, so any index used
         * on one must be checked against the other.
         */
        private List<String> entryKeys;
        private List<String> entryValues;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public List<String> getEntryKeys() {
            return entryKeys;
        }

        public void setEntryKeys(List<String> entryKeys) {
            this.entryKeys = entryKeys;
        }

        public List<String> getEntryValues() {
            return entryValues;
        }

        public void setEntryValues(List<String> entryValues) {
            this.entryValues = entryValues;
        }
    }
}
