/*
 * Serializable holder for one shown entry: an image, an author avatar and name, the text, and a
 * praise count, all kept as strings. The outer class has no fields of its own and only nests
 * ShowEntity, so callers work with FyMatchShowEntity.ShowEntity directly.
 */
package com.cyvonor.qigyou.ec.main.match.entity;

import java.io.Serializable;

public class FyMatchShowEntity implements Serializable {

    /**
     * Plain getter and setter bean with no validation; every field is null until it is set.
     */
    public static class ShowEntity implements Serializable {

        private String img;
        private String cjrAvatar;
        private String content;
        private String cjrName;
        /**
         * Kept as a String, so a caller doing arithmetic on it must parse it first.
         */
        private String praiseCount;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCjrAvatar() {
            return cjrAvatar;
        }

        public void setCjrAvatar(String cjrAvatar) {
            this.cjrAvatar = cjrAvatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCjrName() {
            return cjrName;
        }

        public void setCjrName(String cjrName) {
            this.cjrName = cjrName;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
