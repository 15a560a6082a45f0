/*
 * Holds one post in a header-plus-body shape: HeaderBean carries an int code and a message, and
 * BodyBean carries the post's fields, its attachment list and its comments. CommentResults lists
 * further CommentResults in communityCommentResults, so replies form a tree of any depth. Every
 * class here is a plain holder whose setters store values as given, lists by reference, with no
 * checks; unset references read back as null, ints as 0 and booleans as false. Each nested type
 * implements Serializable, which Java serialization requires of every object it reaches from the
 * outer one.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape; adding, removing or retyping a field changes it, and bytes serialized before
 * such a change fail to deserialize after it.
 */
public class TribeListDetailEntity implements Serializable {

    /**
     * Null until setHeader runs, so getHeader().getCode() on a fresh object throws
     * NullPointerException.
     */
    private TribeListDetailEntity.HeaderBean header;
    /**
     * A single post, not a list; TribeListEntity in this document holds a list of its own,
     * different BodyBean type.
     */
    private TribeListDetailEntity.BodyBean body;

    public TribeListDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(TribeListDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public TribeListDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(TribeListDetailEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * Shares most field names with TribeListEntity.BodyBean but is a separate class: it adds
     * follow, curUser and commentResults and has no ad flag, and neither type can be assigned to
     * the other, so moving data between them means copying field by field.
     */
    public static class BodyBean implements Serializable {

        private String topId;
        private String id;
        private boolean follow;
        private String hyxx;
        /**
         * Elements are this file's own AttachmentResultListBean, which is Serializable, not the
         * Parcelable one nested in TribeListEntity.
         */
        private List<TribeListDetailEntity.BodyBean.AttachmentResultListBean> attachmentResultList;
        /**
         * Left at 0 when never set, so an absent value and an explicit 0 look the same.
         */
        private int attachmentType;
        private String videoImg;
        private String topic;
        private boolean curUser;
        /**
         * Top-level comments only; replies sit inside each element's communityCommentResults. Null
         * and empty both mean no comments, so readers have to handle both.
         */
        private List<TribeListDetailEntity.BodyBean.CommentResults> commentResults;
        /**
         * A String here, while CommentResults keeps its counts as int; arithmetic needs
         * Integer.parseInt first, which turns "12" into 12 but throws NumberFormatException on
         * null or non-digit text.
         */
        private String commentCount;
        private String hyxxTx;
        private String txFrame;
        private String hyxxInfo;
        private String time;
        /**
         * Independent of supportCount: flipping this flag does not change the count, so code that
         * changes one has to update the other itself.
         */
        private boolean supportInfo;
        private String info;
        private String city;
        /**
         * Also a String; raising it means parsing, adding and storing text back, for example "7"
         * becomes 7, then 8, then "8" via String.valueOf.
         */
        private String supportCount;
        private String title;
        private String coverImg;

        public String getTopId() {
            return topId;
        }

        public void setTopId(String topId) {
            this.topId = topId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public String getHyxx() {
            return hyxx;
        }

        public void setHyxx(String hyxx) {
            this.hyxx = hyxx;
        }

        public List<TribeListDetailEntity.BodyBean.AttachmentResultListBean> getAttachmentResultList() {
            return attachmentResultList;
        }

        public void setAttachmentResultList(List<TribeListDetailEntity.BodyBean.AttachmentResultListBean> attachmentResultList) {
            this.attachmentResultList = attachmentResultList;
        }

        public int getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(int attachmentType) {
            this.attachmentType = attachmentType;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public boolean isCurUser() {
            return curUser;
        }

        public void setCurUser(boolean curUser) {
            this.curUser = curUser;
        }

        public List<TribeListDetailEntity.BodyBean.CommentResults> getCommentResults() {
            return commentResults;
        }

        public void setCommentResults(List<TribeListDetailEntity.BodyBean.CommentResults> commentResults) {
            this.commentResults = commentResults;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getHyxxTx() {
            return hyxxTx;
        }

        public void setHyxxTx(String hyxxTx) {
            this.hyxxTx = hyxxTx;
        }

        public String getTxFrame() {
            return txFrame;
        }

        public void setTxFrame(String txFrame) {
            this.txFrame = txFrame;
        }

        public String getHyxxInfo() {
            return hyxxInfo;
        }

        public void setHyxxInfo(String hyxxInfo) {
            this.hyxxInfo = hyxxInfo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSupportInfo() {
            return supportInfo;
        }

        public void setSupportInfo(boolean supportInfo) {
            this.supportInfo = supportInfo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(String supportCount) {
            this.supportCount = supportCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * A comment whose communityCommentResults holds child comments of this same type. Walking
         * the whole tree takes recursion or an explicit queue, and a child list that is null or
         * empty ends a branch either way.
         */
        public static class CommentResults implements Serializable {

            private String hyxx;
            private String relatedId;
            private String hyxxNc;
            /**
             * Because the elements are this same class, a list that contained its own holder would
             * make a recursive walk never end.
             */
            private List<TribeListDetailEntity.BodyBean.CommentResults> communityCommentResults;
            private String hyxxTx;
            private String hyxxTxFrame;
            /**
             * Defaults to 0; nothing in this class ties it to the real nesting depth in
             * communityCommentResults, so the two can disagree if set separately.
             */
            private int level;
            private String time;
            /**
             * Unlike BodyBean's String counts, this count and commentCount below are int and read
             * 0 when never set.
             */
            private int supportCount;
            private int commentCount;
            private String commentInfo;
            private String relatedHyxx;
            private boolean supportInfo;
            private boolean curUser;
            private String relatedHyxxNc;

            public String getHyxx() {
                return hyxx;
            }

            public void setHyxx(String hyxx) {
                this.hyxx = hyxx;
            }

            public String getRelatedId() {
                return relatedId;
            }

            public void setRelatedId(String relatedId) {
                this.relatedId = relatedId;
            }

            public String getHyxxNc() {
                return hyxxNc;
            }

            public void setHyxxNc(String hyxxNc) {
                this.hyxxNc = hyxxNc;
            }

            public List<TribeListDetailEntity.BodyBean.CommentResults> getCommunityCommentResults() {
                return communityCommentResults;
            }

            public void setCommunityCommentResults(List<TribeListDetailEntity.BodyBean.CommentResults> communityCommentResults) {
                this.communityCommentResults = communityCommentResults;
            }

            public String getHyxxTx() {
                return hyxxTx;
            }

            public void setHyxxTx(String hyxxTx) {
                this.hyxxTx = hyxxTx;
            }

            public String getHyxxTxFrame() {
                return hyxxTxFrame;
            }

            public void setHyxxTxFrame(String hyxxTxFrame) {
                this.hyxxTxFrame = hyxxTxFrame;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(int supportCount) {
                this.supportCount = supportCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getCommentInfo() {
                return commentInfo;
            }

            public void setCommentInfo(String commentInfo) {
                this.commentInfo = commentInfo;
            }

            public String getRelatedHyxx() {
                return relatedHyxx;
            }

            public void setRelatedHyxx(String relatedHyxx) {
                this.relatedHyxx = relatedHyxx;
            }

            public boolean isSupportInfo() {
                return supportInfo;
            }

            public void setSupportInfo(boolean supportInfo) {
                this.supportInfo = supportInfo;
            }

            public boolean isCurUser() {
                return curUser;
            }

            public void setCurUser(boolean curUser) {
                this.curUser = curUser;
            }

            public String getRelatedHyxxNc() {
                return relatedHyxxNc;
            }

            public void setRelatedHyxxNc(String relatedHyxxNc) {
                this.relatedHyxxNc = relatedHyxxNc;
            }
        }

        /**
         * Carries one attachment URL string; an element with no URL set returns null from
         * getAttachmentUrl.
         */
        public static class AttachmentResultListBean implements Serializable {

            private String attachmentUrl;

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }
        }
    }

    /**
     * Same shape as the HeaderBean in TribeListEntity and TribeTopInfoEntity, yet a distinct
     * class, so one of these headers cannot be passed where another's is expected.
     */
    public static class HeaderBean implements Serializable {

        /**
         * Stays 0 when never set, so a missing code cannot be told apart from a code of 0.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
