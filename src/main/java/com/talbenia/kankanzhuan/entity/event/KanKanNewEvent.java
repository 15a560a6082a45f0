package com.talbenia.kankanzhuan.entity.event;

/**
 * A task page reports use of a task (its id, url and progress size).
 */
public class KanKanNewEvent {
    private String id;
    private String url;
    private int size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
