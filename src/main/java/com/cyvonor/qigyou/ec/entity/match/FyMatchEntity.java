/*
 * Models a match listing payload as a tree of plain serializable beans: a top-level code string
 * and one DataBean, which holds three lists of match info, carousel and notice items. Every item
 * value is a string held in a private field and reached only through a matching getter and setter,
 * with no validation, defaults or copying. Callers walk from getData() into the lists and then
 * into each item, and any level may be null until a setter fills it.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field here or in a nested class makes earlier serialized instances fail to
 * deserialize.
 */
public class FyMatchEntity implements Serializable {

    /**
     * Kept as text rather than a number, so a caller testing it must compare strings or parse it
     * first.
     */
    private String code;
    /**
     * Null until setData is called, because nothing here creates a default DataBean; check it
     * before reading its lists.
     */
    private FyMatchEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public FyMatchEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer FyMatchEntity instance; each of its
     * fields is independent and reads null until set.
     */
    public static class MatchInfo implements Serializable {

        private String matchNum;
        private String bgImgUrl;
        private String matchTitle;
        private String city;
        private String storeName;
        /**
         * Start and end times are plain strings with no format enforced here, so ordering matches
         * by time means parsing in the caller.
         */
        private String startTime;
        private String endTime;
        private String matchStatus;

        public String getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(String matchNum) {
            this.matchNum = matchNum;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }
    }

    public static class Notice implements Serializable {

        private String notice;
        private String skipUrl;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }

    /**
     * Its getters return the stored list references themselves, so adding to or clearing a
     * returned list changes this bean.
     */
    public static class DataBean implements Serializable {

        private List<FyMatchEntity.MatchInfo> matchInfo;
        private List<FyMatchEntity.Carousel> carousel;
        private List<FyMatchEntity.Notice> notice;

        public List<FyMatchEntity.MatchInfo> getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(List<FyMatchEntity.MatchInfo> matchInfo) {
            this.matchInfo = matchInfo;
        }

        public List<FyMatchEntity.Carousel> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<FyMatchEntity.Carousel> carousel) {
            this.carousel = carousel;
        }

        public List<FyMatchEntity.Notice> getNotice() {
            return notice;
        }

        public void setNotice(List<FyMatchEntity.Notice> notice) {
            this.notice = notice;
        }
    }

    /**
     * Carousel repeats the skipUrl and notice fields of Notice and the matchNum field of
     * MatchInfo, but the three types are separate and share no code.
     */
    public static class Carousel implements Serializable {

        private String imgUrl;
        private String skipUrl;
        private String notice;
        private String skipType;
        private String matchNum;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSkipType() {
            return skipType;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }

        public String getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(String matchNum) {
            this.matchNum = matchNum;
        }
    }
}
