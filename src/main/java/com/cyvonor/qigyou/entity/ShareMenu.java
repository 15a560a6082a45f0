/*
 * Serializable pair of an int icon value and a title string; icon defaults to 0 and title to null.
 */
package com.cyvonor.qigyou.entity;

import java.io.Serializable;

public class ShareMenu implements Serializable {

    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
