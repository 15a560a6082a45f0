/*
 * Carries a string code and a DataBean whose only field is a list of StatusBean entries. Each
 * StatusBean groups text fields, a list of image URL strings, video fields and a uuid. StatusBean
 * is declared at the outer level and referenced from DataBean, so it can be named without going
 * through DataBean's type.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;
import java.util.List;

public class SearchShowResultEntity implements Serializable {

    private String code;
    private SearchShowResultEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SearchShowResultEntity.DataBean getData() {
        return data;
    }

    public void setData(SearchShowResultEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Holds image-list and video fields side by side; nothing here enforces which are filled, so
     * any combination, including all null, can appear.
     */
    public static class StatusBean implements Serializable {

        private String hyxxImg;
        private String hyxx;
        private String statusType;
        private String descc;
        /**
         * The only multi-valued field; it may be null, empty or hold several URLs, and its strings
         * are not checked.
         */
        private List<String> statusImgUrls;
        private String attachmentType;
        private String videoImg;
        private String videoUrl;
        /**
         * A plain string; no uniqueness is enforced across entries in the list.
         */
        private String statusUuid;

        public String getHyxxImg() {
            return hyxxImg;
        }

        public void setHyxxImg(String hyxxImg) {
            this.hyxxImg = hyxxImg;
        }

        public String getHyxx() {
            return hyxx;
        }

        public void setHyxx(String hyxx) {
            this.hyxx = hyxx;
        }

        public String getStatusType() {
            return statusType;
        }

        public void setStatusType(String statusType) {
            this.statusType = statusType;
        }

        public String getDescc() {
            return descc;
        }

        public void setDescc(String descc) {
            this.descc = descc;
        }

        public List<String> getStatusImgUrls() {
            return statusImgUrls;
        }

        public void setStatusImgUrls(List<String> statusImgUrls) {
            this.statusImgUrls = statusImgUrls;
        }

        public String getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(String attachmentType) {
            this.attachmentType = attachmentType;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getStatusUuid() {
            return statusUuid;
        }

        public void setStatusUuid(String statusUuid) {
            this.statusUuid = statusUuid;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, so check getStatus() before iterating.
         */
        private List<SearchShowResultEntity.StatusBean> status;

        public List<SearchShowResultEntity.StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<SearchShowResultEntity.StatusBean> status) {
            this.status = status;
        }
    }
}
