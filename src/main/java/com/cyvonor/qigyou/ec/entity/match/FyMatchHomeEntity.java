/*
 * Models a match home payload: a code string and a DataBean holding a title, a carousel of image
 * URLs, and three lists named bulletin, vote and live. All three lists use the one ChildEntity
 * type, so every element carries the same nine string fields whichever list it sits in. Data moves
 * only through plain getters and setters, with no checks, copying or defaults, and every class is
 * serializable.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

/**
 * Its Carousel and DataBean are distinct from the same-named types nested in FyMatchEntity, so
 * code that imports both must qualify the names.
 */
public class FyMatchHomeEntity implements Serializable {

    private String code;
    /**
     * Null until set, and the lists inside it are also null until their own setters run.
     */
    private FyMatchHomeEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public FyMatchHomeEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchHomeEntity.DataBean data) {
        this.data = data;
    }

    /**
     * One element type serves the bulletin, vote and live lists; which fields are filled for a
     * given list is up to whoever builds it, and the rest stay null.
     */
    public static class ChildEntity implements Serializable {

        private String attachUrl;
        private String attachTitle;
        private String attacchImg;
        private String liveImg;
        private String liveAnchor;
        private String bulletinInfo;
        /**
         * Vote count, date and heat are all strings, so any arithmetic or sorting on them needs
         * parsing first.
         */
        private String voteNum;
        private String voteDate;
        private String voteHeat;

        public String getAttachUrl() {
            return attachUrl;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public String getAttachTitle() {
            return attachTitle;
        }

        public void setAttachTitle(String attachTitle) {
            this.attachTitle = attachTitle;
        }

        public String getAttacchImg() {
            return attacchImg;
        }

        public void setAttacchImg(String attacchImg) {
            this.attacchImg = attacchImg;
        }

        public String getLiveImg() {
            return liveImg;
        }

        public void setLiveImg(String liveImg) {
            this.liveImg = liveImg;
        }

        public String getLiveAnchor() {
            return liveAnchor;
        }

        public void setLiveAnchor(String liveAnchor) {
            this.liveAnchor = liveAnchor;
        }

        public String getBulletinInfo() {
            return bulletinInfo;
        }

        public void setBulletinInfo(String bulletinInfo) {
            this.bulletinInfo = bulletinInfo;
        }

        public String getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(String voteNum) {
            this.voteNum = voteNum;
        }

        public String getVoteDate() {
            return voteDate;
        }

        public void setVoteDate(String voteDate) {
            this.voteDate = voteDate;
        }

        public String getVoteHeat() {
            return voteHeat;
        }

        public void setVoteHeat(String voteHeat) {
            this.voteHeat = voteHeat;
        }
    }

    public static class DataBean implements Serializable {

        private List<FyMatchHomeEntity.Carousel> carousel;
        private String matchTitle;
        /**
         * The three list fields are set independently, and setting one never touches the others.
         */
        private List<FyMatchHomeEntity.ChildEntity> bulletin;
        private List<FyMatchHomeEntity.ChildEntity> vote;
        private List<FyMatchHomeEntity.ChildEntity> live;

        public List<FyMatchHomeEntity.Carousel> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<FyMatchHomeEntity.Carousel> carousel) {
            this.carousel = carousel;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public List<FyMatchHomeEntity.ChildEntity> getBulletin() {
            return bulletin;
        }

        public void setBulletin(List<FyMatchHomeEntity.ChildEntity> bulletin) {
            this.bulletin = bulletin;
        }

        public List<FyMatchHomeEntity.ChildEntity> getVote() {
            return vote;
        }

        public void setVote(List<FyMatchHomeEntity.ChildEntity> vote) {
            this.vote = vote;
        }

        public List<FyMatchHomeEntity.ChildEntity> getLive() {
            return live;
        }

        public void setLive(List<FyMatchHomeEntity.ChildEntity> live) {
            this.live = live;
        }
    }

    /**
     * Holds only an image URL, unlike the Carousel in FyMatchEntity, which also carries skip and
     * match fields.
     */
    public static class Carousel implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
