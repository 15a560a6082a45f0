/*
 * Describes one recommended item with an id, type, title, image location and two counters, every
 * value stored as a String; accessors read or replace single fields and apply no defaults or
 * validation.
 */
package com.cyvonor.qigyou.ec.entity.news;

import java.io.Serializable;

public class GuessYouLike implements Serializable {

    private String uuid;
    private String type;
    private String title;
    /**
     * Counts are held as Strings, so code that sorts or adds them must parse them first and handle
     * null or non-numeric text.
     */
    private String readCount;
    private String commentCount;
    private String imageUrl;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
