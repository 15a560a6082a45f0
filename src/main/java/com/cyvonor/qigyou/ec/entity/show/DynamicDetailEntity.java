/*
 * Holds a String code, a message and a DataBean with view, comment and support counts, a follow
 * flag and one status item typed as DynamicListEntity.DataBean.StatusListBean. That status type is
 * reused as it stands, so any change to it also changes what this class carries.
 */
package com.cyvonor.qigyou.ec.entity.show;

import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import java.io.Serializable;

public class DynamicDetailEntity implements Serializable {

    private String code;
    private DynamicDetailEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DynamicDetailEntity.DataBean getData() {
        return data;
    }

    public void setData(DynamicDetailEntity.DataBean data) {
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
         * All three counts are Strings here and must be parsed before arithmetic;
         * CommentListEntity holds the same counts as ints.
         */
        private String viewNum;
        private String commentSize;
        private String supportNum;
        private DynamicListEntity.DataBean.StatusListBean status;
        /**
         * isFollow is a String, not a boolean, so its getter is getIsFollow, and nothing here
         * fixes which text means true.
         */
        private String isFollow;

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getCommentSize() {
            return commentSize;
        }

        public void setCommentSize(String commentSize) {
            this.commentSize = commentSize;
        }

        public String getSupportNum() {
            return supportNum;
        }

        public void setSupportNum(String supportNum) {
            this.supportNum = supportNum;
        }

        public DynamicListEntity.DataBean.StatusListBean getStatus() {
            return status;
        }

        public void setStatus(DynamicListEntity.DataBean.StatusListBean status) {
            this.status = status;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }
    }
}
