/*
 * Holds a String code, a message and a DataBean with a list of comments plus comment, support and
 * view counts. Each ComentListBean can hold its own list of ComentListBean through
 * cStatusCommentList, so the data forms a tree of unbounded depth. Counts and list are separate
 * fields: nothing here keeps commentSize equal to the list's size or to the number of nested
 * entries.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;
import java.util.List;

public class CommentListEntity implements Serializable {

    private String code;
    private CommentListEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CommentListEntity.DataBean getData() {
        return data;
    }

    public void setData(CommentListEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; the setter keeps the passed list itself rather than a copy.
         */
        private List<CommentListEntity.DataBean.ComentListBean> commentList;
        /**
         * commentSize, supportNum and viewNum are ints that read 0 when never set;
         * DynamicDetailEntity holds the same names as Strings.
         */
        private int commentSize;
        private int supportNum;
        private int viewNum;

        public List<CommentListEntity.DataBean.ComentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListEntity.DataBean.ComentListBean> commentList) {
            this.commentList = commentList;
        }

        public int getCommentSize() {
            return commentSize;
        }

        public void setCommentSize(int commentSize) {
            this.commentSize = commentSize;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public void setSupportNum(int supportNum) {
            this.supportNum = supportNum;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * The type refers to itself, so walking nested replies needs recursion or an explicit
         * stack. Java serialization of a deep chain also recurses once per level, so very deep
         * nesting can exhaust the call stack.
         */
        public static class ComentListBean implements Serializable {

            private String userId;
            private String nickName;
            /**
             * A plain boolean with getter isMyself; it reads false when never set.
             */
            private boolean myself;
            private String commentId;
            private String headUrl;
            private String frameUrl;
            /**
             * level is text, so comparing two levels here compares characters, not numbers.
             */
            private String level;
            /**
             * A long, unlike the String times in the other classes, so it can hold values beyond
             * the int range; no unit or epoch is applied here.
             */
            private long commentReleaseTimes;
            /**
             * commentType is an int read as-is. Nothing here restricts it to particular values or
             * links it to replyUserId and replyUserName, which are set separately.
             */
            private int commentType;
            private String replyUserName;
            private String commentContent;
            /**
             * Null until set; each nested entry is another ComentListBean and can carry its own
             * cStatusCommentList in turn.
             */
            private List<CommentListEntity.DataBean.ComentListBean> cStatusCommentList;
            private String replyUserId;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public boolean isMyself() {
                return myself;
            }

            public void setMyself(boolean myself) {
                this.myself = myself;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getFrameUrl() {
                return frameUrl;
            }

            public void setFrameUrl(String frameUrl) {
                this.frameUrl = frameUrl;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public long getCommentReleaseTimes() {
                return commentReleaseTimes;
            }

            public void setCommentReleaseTimes(long commentReleaseTimes) {
                this.commentReleaseTimes = commentReleaseTimes;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public List<CommentListEntity.DataBean.ComentListBean> getcStatusCommentList() {
                return cStatusCommentList;
            }

            public void setCStatusCommentList(List<CommentListEntity.DataBean.ComentListBean> cStatusCommentList) {
                this.cStatusCommentList = cStatusCommentList;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public void setReplyUserId(String replyUserId) {
                this.replyUserId = replyUserId;
            }
        }
    }
}
