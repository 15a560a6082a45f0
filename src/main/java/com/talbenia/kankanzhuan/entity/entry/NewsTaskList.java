/*
 * Holds one news task as seven private fields with plain getters and setters and no logic. An
 * unset status reads 0 rather than the done value 1, and an unset readTime reads 0 seconds.
 */
package com.talbenia.kankanzhuan.entity.entry;

/**
 * One news task: its url, read time (seconds), status (1 = done) and how it opens (urlIntent).
 */
public class NewsTaskList {
    private String taskId;
    private String title;
    private String url;
    private int readTime;
    private int status;
    /**
     * Stored as an int; the values it may take are not defined in this class.
     */
    private int urlIntent;
    private int coin;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUrlIntent() {
        return urlIntent;
    }

    public void setUrlIntent(int urlIntent) {
        this.urlIntent = urlIntent;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
