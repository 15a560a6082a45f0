/*
 * Carries one news item's display and detail values: image, title, description, type, body
 * content, source, release time, view count, comment count and id. All but the comment count are
 * Strings that default to null, and accessors only read or overwrite a field, so any formatting of
 * time or counts happens outside this class.
 */
package com.cyvonor.qigyou.ec.entity.news;

import java.io.Serializable;

public class News implements Serializable {

    private String newsImageUrl;
    private String newsTitle;
    private String newsDesc;
    private String newsType;
    private String newsContent;
    private String newsCompany;
    private String newsReleaseTime;
    /**
     * Views are held as text while comments use an int, so the two counts need different handling
     * when displayed or compared.
     */
    private String newsViews;
    /**
     * Primitive int, so an instance whose setter was never called reports 0 comments rather than
     * null.
     */
    private int commentSize;
    private String newsId;

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsCompany() {
        return newsCompany;
    }

    public void setNewsCompany(String newsCompany) {
        this.newsCompany = newsCompany;
    }

    public String getNewsReleaseTime() {
        return newsReleaseTime;
    }

    public void setNewsReleaseTime(String newsReleaseTime) {
        this.newsReleaseTime = newsReleaseTime;
    }

    public String getNewsViews() {
        return newsViews;
    }

    public void setNewsViews(String newsViews) {
        this.newsViews = newsViews;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
