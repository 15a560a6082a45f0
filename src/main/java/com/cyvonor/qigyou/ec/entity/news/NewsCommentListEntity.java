/*
 * Wraps a String code and a DataBean whose only content is a list of comment entries, reusing the
 * element type nested in CommentListEntity instead of declaring its own.
 */
package com.cyvonor.qigyou.ec.entity.news;

import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import java.io.Serializable;
import java.util.List;

public class NewsCommentListEntity implements Serializable {

    private String code;
    private NewsCommentListEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public NewsCommentListEntity.DataBean getData() {
        return data;
    }

    public void setData(NewsCommentListEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<CommentListEntity.DataBean.ComentListBean> commentList;

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * until setCommentList runs.
         */
        public List<CommentListEntity.DataBean.ComentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListEntity.DataBean.ComentListBean> commentList) {
            this.commentList = commentList;
        }
    }
}
