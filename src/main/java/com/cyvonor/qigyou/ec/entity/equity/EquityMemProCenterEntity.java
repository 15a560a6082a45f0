/*
 * Serializable data tree for a member center view: a string code beside a DataBean that carries a
 * growth description, one member-info bean, a list of level configurations and a list of module
 * entries. Every class is a plain field holder with getters and setters and no logic, so any link
 * between the member's level and the matching LevelConf entry must be made by the caller. All
 * nested classes are static and Serializable, so the whole graph can go through Java serialization
 * as long as the List instances assigned to it are serializable too.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;
import java.util.List;

public class EquityMemProCenterEntity implements Serializable {

    /**
     * Null until setData runs; callers reading getData().getProMemberInfos() must check this level
     * first or hit a NullPointerException.
     */
    private EquityMemProCenterEntity.DataBean data;
    /**
     * Kept as a String, so comparisons against it need equals rather than ==.
     */
    private String code;

    public EquityMemProCenterEntity.DataBean getData() {
        return data;
    }

    public void setData(EquityMemProCenterEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * One entry of levelConfs; the int fields default to 0 when never set, so a zero level or
     * empiric can mean either a real 0 or a value that was never filled in.
     */
    public static class LevelConf implements Serializable {

        private String levelName;
        private String bigIcon;
        private String bgImg;
        private int level;
        private int empiric;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getBigIcon() {
            return bigIcon;
        }

        public void setBigIcon(String bigIcon) {
            this.bigIcon = bigIcon;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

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

    /**
     * Module entry of proModuels; all three fields are strings, and the type value is not
     * interpreted anywhere in this class.
     */
    public static class ProModuels implements Serializable {

        private String moduelType;
        private String moduelImg;
        private String moduelName;

        public String getModuelType() {
            return moduelType;
        }

        public void setModuelType(String moduelType) {
            this.moduelType = moduelType;
        }

        public String getModuelImg() {
            return moduelImg;
        }

        public void setModuelImg(String moduelImg) {
            this.moduelImg = moduelImg;
        }

        public String getModuelName() {
            return moduelName;
        }

        public void setModuelName(String moduelName) {
            this.moduelName = moduelName;
        }
    }

    public static class DataBean implements Serializable {

        private String growthDesc;
        private EquityMemProCenterEntity.DataBean.ProMemberInfosBean proMemberInfos;
        /**
         * The getter returns the stored list itself and the setter keeps the caller's list, so
         * changes made through either are seen by every holder of this DataBean.
         */
        private List<EquityMemProCenterEntity.LevelConf> levelConfs;
        /**
         * An absent list stays null rather than empty, so loops over getProModuels() or
         * getLevelConfs() need a null check.
         */
        private List<EquityMemProCenterEntity.ProModuels> proModuels;

        public String getGrowthDesc() {
            return growthDesc;
        }

        public void setGrowthDesc(String growthDesc) {
            this.growthDesc = growthDesc;
        }

        public EquityMemProCenterEntity.DataBean.ProMemberInfosBean getProMemberInfos() {
            return proMemberInfos;
        }

        public void setProMemberInfos(EquityMemProCenterEntity.DataBean.ProMemberInfosBean proMemberInfos) {
            this.proMemberInfos = proMemberInfos;
        }

        public List<EquityMemProCenterEntity.LevelConf> getLevelConfs() {
            return levelConfs;
        }

        public void setLevelConfs(List<EquityMemProCenterEntity.LevelConf> levelConfs) {
            this.levelConfs = levelConfs;
        }

        public List<EquityMemProCenterEntity.ProModuels> getProModuels() {
            return proModuels;
        }

        public void setProModuels(List<EquityMemProCenterEntity.ProModuels> proModuels) {
            this.proModuels = proModuels;
        }

        /**
         * Member snapshot: level and curExperience are ints defaulting to 0, maxLevel defaults to
         * false, and the rest are strings, including endTime, which is kept as text and never
         * parsed here.
         */
        public static class ProMemberInfosBean implements Serializable {

            private String userImg;
            private String smallIcon;
            private int curExperience;
            private int level;
            private String userName;
            private String endTime;
            private String icon;
            private boolean maxLevel;
            /**
             * Free text; nothing in this class restricts which values it takes.
             */
            private String status;

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getSmallIcon() {
                return smallIcon;
            }

            public void setSmallIcon(String smallIcon) {
                this.smallIcon = smallIcon;
            }

            public int getCurExperience() {
                return curExperience;
            }

            public void setCurExperience(int curExperience) {
                this.curExperience = curExperience;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public boolean isMaxLevel() {
                return maxLevel;
            }

            public void setMaxLevel(boolean maxLevel) {
                this.maxLevel = maxLevel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
