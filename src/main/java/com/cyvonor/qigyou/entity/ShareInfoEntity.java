/*
 * Serializable holder of four share strings: target url, title, body content and image url. Each
 * is null until set, and the plain get/set pairs do no checks, so empty or null values pass
 * through unchanged.
 */
package com.cyvonor.qigyou.entity;

import java.io.Serializable;

public class ShareInfoEntity implements Serializable {

    private String url;
    private String title;
    private String content;
    private String imgUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
