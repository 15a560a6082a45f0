/*
 * Models one entry record as a code plus a DataBean of team number, status, match number, team
 * name, leader name and phone, and four string lists. The lists come in two pairs, entryKeys with
 * entryValues and memberName with memberPhone, but each is set and stored on its own. All fields
 * read null until set, and the accessors neither copy nor check anything.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchJoinInfoEntity implements Serializable {

    private FyMatchJoinInfoEntity.DataBean data;
    private String code;

    public FyMatchJoinInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchJoinInfoEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        private String teamNum;
        /**
         * Status is a free string; no allowed set of values is defined or checked here.
         */
        private String recordStatus;
        /**
         * Nothing keeps entryKeys and entryValues the same length, so code that pairs them by
         * index must check both sizes first.
         */
        private List<String> entryKeys;
        private List<String> entryValues;
        private String leaderName;
        private String leaderPhone;
        /**
         * memberName and memberPhone are likewise independent lists, so an index valid in one may
         * be out of range in the other.
         */
        private List<String> memberName;
        private List<String> memberPhone;
        private String teamName;
        private String matchNum;

        public String getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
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

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public void setLeaderPhone(String leaderPhone) {
            this.leaderPhone = leaderPhone;
        }

        public List<String> getMemberName() {
            return memberName;
        }

        public void setMemberName(List<String> memberName) {
            this.memberName = memberName;
        }

        public List<String> getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(List<String> memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(String matchNum) {
            this.matchNum = matchNum;
        }
    }
}
