/*
 * Serializable data tree for level rewards: a string code and a DataBean holding one member-info
 * bean, a list of interest keys, an ordered map from a string key to a list of strings, and a list
 * of level configurations that pair a level with an empiric value. The classes only store values.
 * No method links interestKeys to the keys of proInterestList, or a member's level to a LevelConf
 * entry.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;
import java.util.List;

public class EquityMemProLevelRewardEntity implements Serializable {

    private String code;
    private EquityMemProLevelRewardEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EquityMemProLevelRewardEntity.DataBean getData() {
        return data;
    }

    public void setData(EquityMemProLevelRewardEntity.DataBean data) {
        this.data = data;
    }

    /**
     * A smaller LevelConf than the one in EquityMemProCenterEntity, with only the two int fields;
     * the two classes are separate types and not interchangeable.
     */
    public static class LevelConf implements Serializable {

        private int level;
        private int empiric;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getEmpiric() {
            return empiric;
        }

        public void setEmpiric(int empiric) {
            this.empiric = empiric;
        }
    }

    public static class DataBean implements Serializable {

        private EquityMemProLevelRewardEntity.DataBean.ProMemberInfosBean proMemberInfos;
        /**
         * Stored as its own list; nothing here checks that its entries appear as keys of
         * proInterestList, so a get on the map with one of them can return null.
         */
        private List<String> interestKeys;
        /**
         * Declared as LinkedHashMap rather than Map, so iterating it yields keys in insertion
         * order, which a plain HashMap would not guarantee.
         */
        private java.util.LinkedHashMap<String,List<String>> proInterestList;
        private List<EquityMemProLevelRewardEntity.LevelConf> levelConfs;

        public EquityMemProLevelRewardEntity.DataBean.ProMemberInfosBean getProMemberInfos() {
            return proMemberInfos;
        }

        public void setProMemberInfos(EquityMemProLevelRewardEntity.DataBean.ProMemberInfosBean proMemberInfos) {
            this.proMemberInfos = proMemberInfos;
        }

        public List<String> getInterestKeys() {
            return interestKeys;
        }

        public void setInterestKeys(List<String> interestKeys) {
            this.interestKeys = interestKeys;
        }

        public java.util.LinkedHashMap<String,List<String>> getProInterestList() {
            return proInterestList;
        }

        public void setProInterestList(java.util.LinkedHashMap<String,List<String>> proInterestList) {
            this.proInterestList = proInterestList;
        }

        public List<EquityMemProLevelRewardEntity.LevelConf> getLevelConfs() {
            return levelConfs;
        }

        public void setLevelConfs(List<EquityMemProLevelRewardEntity.LevelConf> levelConfs) {
            this.levelConfs = levelConfs;
        }

        /**
         * level and curExperience default to 0 and maxLevel to false when never set, so a fresh
         * bean reads as level 0 with no experience.
         */
        public static class ProMemberInfosBean implements Serializable {

            private int level;
            private int curExperience;
            private boolean maxLevel;
            private String userImg;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getCurExperience() {
                return curExperience;
            }

            public void setCurExperience(int curExperience) {
                this.curExperience = curExperience;
            }

            public boolean isMaxLevel() {
                return maxLevel;
            }

            public void setMaxLevel(boolean maxLevel) {
                this.maxLevel = maxLevel;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }
        }
    }
}
